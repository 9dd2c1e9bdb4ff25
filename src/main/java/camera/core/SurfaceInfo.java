/*
 * Carries one flag telling the camera whether a surface wants YUV frames.
 */
package camera.core;

/** What a surface asks of the frames it gets. */
public final class SurfaceInfo {
    public final boolean yuvRequested;

    public SurfaceInfo(boolean yuvRequested) {
        this.yuvRequested = yuvRequested;
    }
}
