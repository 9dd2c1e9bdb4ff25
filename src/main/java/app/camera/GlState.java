/*
 * Tracks a renderer's GL-side state: the texture id, the input format, the format the program was
 * last built for, and the current output surface. init binds the state to the calling thread and
 * sets initialized. Every other call goes through checkReady, which fails unless init has run and
 * the caller is that same thread.
 */
package app.camera;

import android.view.Surface;

import camera.gl.GlUtil;
import camera.gl.InputFormat;

import concurrent.CompleterHolder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the GL renderer (EGL and GLES), which is not rebuilt here: it makes no GL calls and
 * only keeps the GL side of a SurfaceRenderer. Every call but init must come on the GL thread
 * after init.
 */
public final class GlState {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public int textureId;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    /** The input format the shader program was last built for. */
    public InputFormat programFormat;
    /** The current output surface. */
    public Surface surface;
    /** Completed (camera TaskRunner kind 17) once the GL state is set up. */
    public CompleterHolder completer;

    public void init(int textureId) {
        // The check runs before any field changes, so a failed init leaves the state as it was.
        GlUtil.checkInitialized(initialized, false);
        glThread = Thread.currentThread();
        this.textureId = textureId;
        programFormat = inputFormat;
        // The flag is set last, after every field, so checkReady passes only once the state is
        // complete.
        initialized.set(true);
    }

    public void setSurface(Surface surface) {
        checkReady();
        this.surface = surface;
    }

    /** Rebuilds the program for the current input format and makes the surface current again. */
    public void refresh(Surface surface) {
        checkReady();
        // Setting programFormat to inputFormat records the rebuild; after inputFormat changes, the
        // two differ until refresh runs.
        programFormat = inputFormat;
        this.surface = surface;
    }

    public void unregisterSurface(Surface surface) {
        checkReady();
        // Only the current surface is dropped; unregistering any other surface leaves the current
        // one in place.
        if (this.surface == surface) {
            this.surface = null;
        }
    }

    void checkReady() {
        GlUtil.checkInitialized(initialized, true);
        GlUtil.checkThread(glThread);
    }
}
