/*
 * Cleans up one input frame once its request returns: detaches the frame listener, releases the
 * texture and the surface, and lowers the renderer's frameCount.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.core.FrameConfig;

import util.function.ResultConsumer;

/** Runs when a frame request gives back its input surface: frees the texture and surface. */
public final class FrameCallback implements ResultConsumer {
    public final SurfaceRenderer renderer;
    public final FrameConfig frame;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameCallback(SurfaceRenderer renderer, FrameConfig frame, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.frame = frame;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // The listener is cleared before release so that no frame callback arrives for a texture
        // being freed.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Keeps frameCount equal to the input surfaces still out; the result passed in is ignored.
        renderer.frameCount--;
    }
}
