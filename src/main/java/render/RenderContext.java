/*
 * Posts each task to the handler's queue. Handler.post returns false when the task cannot be
 * queued, and that is turned into RejectedExecutionException so the caller learns the task was
 * dropped.
 */
package render;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** The GL executor: runs tasks on the GL thread's handler. */
public final class RenderContext implements Executor {
    public final Handler handler;

    public RenderContext(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            throw new RejectedExecutionException("GL thread is gone");
        }
    }
}
