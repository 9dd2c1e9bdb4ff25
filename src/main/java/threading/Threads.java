/*
 * Checks whether the caller is on the main thread by comparing the main Looper's thread with the
 * current thread. mainExecutor lazily makes one Executor that posts through a single MainExecutor.
 */
package threading;

import android.os.Looper;

import executor.MainExecutor;

import java.util.concurrent.Executor;

/** Main-thread checks and the main-thread executor of the capture pipeline. */
public final class Threads {
    private Threads() {
    }

    public static boolean isMainThread() {
        // Compares Thread objects by reference, so it can be called from any thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /** The pipeline's nodes run on the main thread, so this is the same check. */
    public static void checkThread() {
        checkMainThread();
    }

    /** Posts each task to the main looper; a task the looper refuses is dropped, not thrown. */
    public static Executor mainExecutor() {
        // Every call returns the same Executor instance.
        return Main.EXECUTOR;
    }

    // Made on first use; posts through one shared MainExecutor, ignoring whether the post was taken.
    private static final class Main {
        static final Executor EXECUTOR = new MainExecutor()::post;
    }
}
