package composite;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import util.function.ResultConsumer;

/** Runs when a frame request gives back an input surface of a SessionController. */
public final class TextureAction implements ResultConsumer {
    public final SessionController controller;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureAction(SessionController controller, SurfaceTexture texture, Surface surface) {
        this.controller = controller;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        if (controller.surfaceTexture == texture) {
            controller.surfaceTexture = null;
        }
        if (controller.oesTexture == texture) {
            controller.oesTexture = null;
        }
        controller.startCount--;
    }
}
