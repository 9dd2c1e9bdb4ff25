/*
 * Adapts camera.core.FrameConfig for preview: it fixes the PRIVATE format with no external
 * texture, and provideSurface simply calls bind.
 */
package camera;

import android.util.Size;
import android.view.Surface;

import util.function.ResultConsumer;

import java.util.concurrent.Executor;

/** A preview's frame request: the camera.core.FrameConfig seen from a SurfaceProvider. */
public class FrameConfig extends camera.core.FrameConfig {
    /**
     * This repeats the superclass size as the preview resolution.
     */
    public final Size resolution;

    public FrameConfig(Size resolution) {
        super(resolution, Format.PRIVATE, false);
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, ResultConsumer listener) {
        bind(surface, executor, listener);
    }
}
