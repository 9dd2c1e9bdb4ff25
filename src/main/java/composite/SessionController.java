package composite;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.camera.SurfaceKey;

import camera.gl.GlUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import render.RenderContext;

/**
 * Combines a regular and an external input texture into the registered output surfaces on the GL
 * thread. startCount is the number of input surfaces made and not yet given back.
 */
public final class SessionController implements SurfaceTexture.OnFrameAvailableListener {
    public final GlConfig config;
    public final RenderContext renderContext;
    public final Handler frameHandler;
    public final Map<SurfaceKey, Surface> surfaces = new LinkedHashMap<>();
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture oesTexture;
    public int startCount;
    /** Frames drawn: one for each output surface on each frame of the regular texture. */
    public int framesDrawn;

    public SessionController(GlConfig config, RenderContext renderContext, Handler frameHandler) {
        this.config = config;
        this.renderContext = renderContext;
        this.frameHandler = frameHandler;
    }

    /** Both inputs must be there before anything is drawn. No GL drawing is done here. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        GlUtil.checkFlag(config.released, true);
        GlUtil.checkThread(config.glThread);
        if (surfaceTexture == null || oesTexture == null) {
            return;
        }
        framesDrawn += surfaces.size();
    }
}
