// Stand-in for Sentry replay class ReplayExecutorService: runs a replay task, keeping its failure instead of throwing.
package io.sentry.android.replay.util;

public class ReplayExecutorService {
    public Throwable lastError;

    public static void runSafely(Runnable task, ReplayExecutorService service) {
        try {
            task.run();
        } catch (Throwable t) {
            service.lastError = t;
        }
    }
}
