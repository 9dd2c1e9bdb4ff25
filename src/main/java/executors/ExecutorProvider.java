/*
 * Hands out one shared executor that runs each task inline, so a task's exception reaches the
 * caller of execute.
 */
package executors;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    private static final Executor DIRECT = Runnable::run;

    private ExecutorProvider() {
    }

    // runs each task at once on the calling thread
    public static Executor executor() {
        return DIRECT;
    }
}
