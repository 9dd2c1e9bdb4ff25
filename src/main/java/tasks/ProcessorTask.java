/*
 * A Runnable that appends its request to the renderer's pendingSnapshots when run. kind is stored
 * but never read.
 */
package tasks;

import app.camera.SurfaceRenderer;

/** Kind 22: queues a snapshot request on the renderer, which takes it with the next frame. */
public final class ProcessorTask implements Runnable {
    public final int kind;
    public final SurfaceRenderer renderer;
    public final Object request;

    public ProcessorTask(int kind, SurfaceRenderer renderer, Object request) {
        this.kind = kind;
        this.renderer = renderer;
        this.request = request;
    }

    @Override
    public void run() {
        renderer.pendingSnapshots.add(request);
    }
}
