/*
 * Releases one input surface of a CompositeSurfaceRenderer once its frame request returns; the
 * result itself is ignored.
 */
package composite;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import util.function.ResultConsumer;

/** Runs when a frame request gives back an input surface of a CompositeSurfaceRenderer. */
public final class TextureAction implements ResultConsumer {
    public final CompositeSurfaceRenderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureAction(CompositeSurfaceRenderer renderer, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // Detaching the listener first stops further frame callbacks for this texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Each renderer field is cleared only if it still holds this texture; startCount drops by
        // one on every call.
        if (renderer.surfaceTexture == texture) {
            renderer.surfaceTexture = null;
        }
        if (renderer.oesTexture == texture) {
            renderer.oesTexture = null;
        }
        renderer.startCount--;
    }
}
