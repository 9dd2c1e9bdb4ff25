/*
 * Holds one surface request and two listener hookups. prepare and updateSurfaceInfo share the
 * latest SurfaceInfo, so a listener attached late still gets the current value and then each
 * update, always on its own executor. bind and finish share the surface and its result listener:
 * the first bind keeps the surface, and finish returns it to that listener once.
 */
package camera.core;

import android.util.Size;
import android.view.Surface;

import util.function.ResultConsumer;

import java.util.concurrent.Executor;

/**
 * A request for a surface of a given size. The consumer gets it by bind; once the request is done
 * with it (finish), the bind listener gets the surface back on its executor to release it.
 */
public class FrameConfig {
    public enum Format {
        PRIVATE,
        YUV_420_888;

        public boolean supportsYuv() {
            return this == YUV_420_888;
        }
    }

    public final Size size;
    public final Format format;
    /** Frames come from an external (OES) texture. */
    public final boolean external;
    public Surface surface;
    private Executor resultExecutor;
    private ResultConsumer resultListener;
    private SurfaceInfo surfaceInfo;
    private Executor infoExecutor;
    private SurfaceInfoListener infoListener;

    public FrameConfig(Size size, Format format, boolean external) {
        this.size = size;
        this.format = format;
        this.external = external;
    }

    /** The listener hears the current surface info, if any, and every later update. */
    public void prepare(Executor executor, SurfaceInfoListener listener) {
        infoExecutor = executor;
        infoListener = listener;
        if (surfaceInfo != null) {
            // Copying the info to a local means the task delivers the value current now, even if
            // updateSurfaceInfo replaces the field before the executor runs.
            SurfaceInfo info = surfaceInfo;
            executor.execute(() -> listener.onSurfaceInfo(info));
        }
    }

    public void updateSurfaceInfo(SurfaceInfo info) {
        surfaceInfo = info;
        // With no listener yet, the info is only stored, so that prepare can deliver it later.
        if (infoListener != null) {
            SurfaceInfoListener listener = infoListener;
            infoExecutor.execute(() -> listener.onSurfaceInfo(info));
        }
    }

    /** A second surface is not taken: its listener gets it back at once. */
    public void bind(Surface surface, Executor executor, ResultConsumer listener) {
        if (this.surface != null) {
            executor.execute(() -> listener.accept(surface));
            return;
        }
        this.surface = surface;
        resultExecutor = executor;
        resultListener = listener;
    }

    /** The request no longer uses the surface. */
    public void finish() {
        if (surface != null && resultListener != null) {
            Surface done = surface;
            ResultConsumer listener = resultListener;
            // Clearing the listener makes finish deliver the surface only once; a second finish
            // finds it null and does nothing. The surface field stays set, so a later bind is
            // still refused.
            resultListener = null;
            resultExecutor.execute(() -> listener.accept(done));
        }
    }
}
