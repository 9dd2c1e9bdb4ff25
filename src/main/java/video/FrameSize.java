/*
 * An immutable triple of width, height and pixel aspect ratio, fixed at construction; nothing
 * checks the values for range.
 */
package video;

/** The size of decoded video frames. */
public final class FrameSize {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public FrameSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
