package a;

import java.util.concurrent.Executor;

import threading.Threads;

/** Main-thread helpers of the camera code. */
public final class a_2 {
    private a_2() {
    }

    public static Executor N() {
        return Threads.mainExecutor();
    }

    public static void g() {
        Threads.checkMainThread();
    }
}
