/*
 * Wraps an output surface and its size; createSurface records the listener and hands back the same
 * Surface, and close only sets the closed flag.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import util.function.ResultConsumer;

import java.util.concurrent.Executor;

/** An output surface handed to a renderer; asking it to close tells its listener (DispatchTask 25). */
public final class SurfaceKey {
    public final Surface surface;
    public final Size size;
    public ResultConsumer listener;
    /**
     * Once close sets it, it is never cleared.
     */
    public boolean closed;

    public SurfaceKey(Surface surface, Size size) {
        this.surface = surface;
        this.size = size;
    }

    /** The listener hears when this surface is asked to close; the executor is not used. */
    public Surface createSurface(Executor executor, ResultConsumer listener) {
        // A second call replaces the listener that was stored before.
        this.listener = listener;
        return surface;
    }

    public void close() {
        closed = true;
    }
}
