package c4;

import app.bundle.BundleCreator;

/** Clipping settings of a media item. */
public class t0_2 implements i_2 {
    public static final BundleCreator s = new BundleCreator(20);

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public t0_2(s0_2 builder) {
        this.startPositionMs = builder.a;
        this.endPositionMs = builder.b;
        this.relativeToLiveWindow = builder.c;
        this.relativeToDefaultPosition = builder.d;
        this.startsAtKeyFrame = builder.e;
    }
}
