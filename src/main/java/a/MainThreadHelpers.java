/*
 * Exposes the main-thread executor and the main-thread check of Threads to camera code, passing
 * each call on unchanged.
 */
package a;

import java.util.concurrent.Executor;

import threading.Threads;

/** Main-thread helpers of the camera code. */
public final class MainThreadHelpers {
    private MainThreadHelpers() {
    }

    public static Executor mainExecutor() {
        return Threads.mainExecutor();
    }

    public static void checkMainThread() {
        Threads.checkMainThread();
    }
}
