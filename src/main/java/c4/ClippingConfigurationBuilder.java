/*
 * A mutable holder read once by the ClippingConfiguration constructor; by default the start is 0
 * and all flags are false.
 */
package c4;

/** Builder of clipping settings: start, end (Long.MIN_VALUE = end of media) and three flags. */
public final class ClippingConfigurationBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
}
