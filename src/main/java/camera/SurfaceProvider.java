/*
 * Has one callback that receives a frame request needing a surface.
 */
package camera;

/** Provides the surface a frame request draws into. */
public interface SurfaceProvider {
    void setupSurfaceTexture(FrameConfig config);
}
