/*
 * Holds compositing state: GL config, render context, frame handler, registered output surfaces
 * and the two input SurfaceTextures, each kept until a TextureAction releases it and lowers
 * startCount.
 */
package composite;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.camera.SurfaceKey;

import java.util.LinkedHashMap;
import java.util.Map;

import render.RenderContext;

/**
 * Combines a regular and an external input texture into the registered output surfaces on the GL
 * thread. startCount is the number of input surfaces made and not yet given back.
 */
public final class CompositeSurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final GlConfig config;
    public final RenderContext renderContext;
    public final Handler frameHandler;
    /**
     * A LinkedHashMap, so outputs are iterated in registration order.
     */
    public final Map<SurfaceKey, Surface> surfaces = new LinkedHashMap<>();
    /**
     * TextureAction sets this to null only when it releases this same texture, leaving any newer
     * one in place.
     */
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture oesTexture;
    public int startCount;

    public CompositeSurfaceRenderer(GlConfig config, RenderContext renderContext, Handler frameHandler) {
        this.config = config;
        this.renderContext = renderContext;
        this.frameHandler = frameHandler;
    }

    /** Only checks that GL is set up and this is the GL thread; no GL drawing is done here. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        config.checkReady();
    }
}
