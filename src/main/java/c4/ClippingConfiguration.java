/*
 * Holds a fixed snapshot of clipping settings, copied field by field from a
 * ClippingConfigurationBuilder at construction, so later changes to the builder do not affect it.
 * A static creator is kept with it.
 */
package c4;

import app.bundle.BundleCreator;

/** Clipping settings of a media item. */
public class ClippingConfiguration implements Bundleable {
    public static final BundleCreator CREATOR = new BundleCreator(20);

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    /**
     * The builder must not be null; it is read once and not kept.
     */
    public ClippingConfiguration(ClippingConfigurationBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
        this.relativeToLiveWindow = builder.relativeToLiveWindow;
        this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
        this.startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}
