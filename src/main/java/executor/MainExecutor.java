/*
 * Posts work to a Handler bound to the main looper. post reports failure as false, while execute
 * turns that false into RejectedExecutionException, since Executor.execute has no return value.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs work on the main looper. */
public final class MainExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    @Override
    public void execute(Runnable task) {
        if (!post(task)) {
            throw new RejectedExecutionException("The main looper is quitting");
        }
    }
}
