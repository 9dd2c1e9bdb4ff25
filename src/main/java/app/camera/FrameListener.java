/*
 * Called on the GL thread, in the order the listeners were added to a SurfaceRenderer.
 */
package app.camera;

import android.graphics.SurfaceTexture;

/** Told of each input frame a SurfaceRenderer handles. */
public interface FrameListener {
    void onFrame(SurfaceTexture texture);
}
