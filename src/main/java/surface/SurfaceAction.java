package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.camera.SurfaceKey;
import app.camera.SurfaceRenderer;

import composite.SessionController;

import util.function.ResultConsumer;

/**
 * Kind 0: a provided surface came back; release it and its texture (first Surface, second
 * SurfaceTexture). Kinds 1 and 2: an output surface asked to close; close it and drop it from the
 * SurfaceRenderer (1) or SessionController (2) in first, second being the SurfaceKey.
 */
public final class SurfaceAction implements ResultConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                return;
            case 1: {
                SurfaceRenderer renderer = (SurfaceRenderer) first;
                SurfaceKey key = (SurfaceKey) second;
                key.close();
                Surface removed = renderer.surfaces.remove(key);
                if (removed != null) {
                    renderer.glState.unregisterSurface(removed);
                }
                return;
            }
            default: {
                SessionController controller = (SessionController) first;
                SurfaceKey key = (SurfaceKey) second;
                key.close();
                Surface removed = controller.surfaces.remove(key);
                if (removed != null) {
                    controller.config.unregisterSurface(removed);
                }
                return;
            }
        }
    }
}
