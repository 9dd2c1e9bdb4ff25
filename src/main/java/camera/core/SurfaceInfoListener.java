/*
 * A callback that receives a surface's frame requirements as a SurfaceInfo.
 */
package camera.core;

public interface SurfaceInfoListener {
    void onSurfaceInfo(SurfaceInfo surfaceInfo);
}
