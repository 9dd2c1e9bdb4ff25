/*
 * Tracks GL setup for a composite renderer: the two input texture ids, the thread that ran init,
 * and the current output surface. init must come first. setSurface and unregisterSurface then run
 * checkReady, which checks the initialized flag and compares the calling thread with glThread.
 */
package composite;

import android.view.Surface;

import camera.gl.GlUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the GL renderer (EGL and GLES), which is not rebuilt here: it makes no GL calls.
 * The GL side of a CompositeSurfaceRenderer, with a regular and an external (OES) input texture.
 * initialized turns true once setup is done (DispatchTask 28 checks it).
 */
public final class GlConfig {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public int textureId;
    public int oesTextureId;
    /** The current output surface. */
    public Surface surface;

    public void init(int textureId, int oesTextureId) {
        GlUtil.checkInitialized(initialized, false);
        glThread = Thread.currentThread();
        this.textureId = textureId;
        this.oesTextureId = oesTextureId;
        // Set only after glThread and both ids are stored.
        initialized.set(true);
    }

    public void setSurface(Surface surface) {
        checkReady();
        this.surface = surface;
    }

    public void unregisterSurface(Surface surface) {
        checkReady();
        // This is an identity match, so unregistering any other surface leaves the current one.
        if (this.surface == surface) {
            this.surface = null;
        }
    }

    void checkReady() {
        GlUtil.checkInitialized(initialized, true);
        GlUtil.checkThread(glThread);
    }
}
