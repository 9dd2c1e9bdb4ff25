package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Main-thread checks and the main-thread executor of the capture pipeline. */
public final class Threads {
    private static volatile Executor mainExecutor;

    private Threads() {
    }

    public static boolean isMainThread() {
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

    /** Posts each task to the main looper. */
    public static Executor mainExecutor() {
        if (mainExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainExecutor = handler::post;
        }
        return mainExecutor;
    }
}
