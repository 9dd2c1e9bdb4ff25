/*
 * Tracks a shared surface's lifetime: the constructor bumps global counters and hooks a
 * termination task, close marks the surface closed, and the termination future completes once it
 * is closed while useCount is zero.
 */
package camera.impl;

import android.util.Log;

import app.capture.DispatchTask;
import common.Logger;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface that may be used by several clients; it terminates once it is closed and no client
 * uses it any more.
 */
public class DeferrableSurface {
    /** Surfaces created and not yet terminated, and surfaces created in all. */
    public static final AtomicInteger usedCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();

    public final Object lock = new Object();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    /**
     * Number of current users; close terminates the surface at once only when this is zero.
     */
    public int useCount;

    public DeferrableSurface() {
        // Both counters rise by one for each surface, e.g. a third surface created with none yet
        // terminated logs 3 and 3.
        logCounts("Surface created", usedCount.incrementAndGet(), totalCount.incrementAndGet());
        // Captured at creation so the later termination task can report where the surface was
        // made.
        String stackTrace = Log.getStackTraceString(new Exception());
        // DispatchTask 11 counts the termination and reports an unexpected one.
        terminationFuture.whenComplete((unused, error) -> new DispatchTask(11, this, stackTrace).run());
    }

    public void close() {
        boolean terminate = false;
        // The closed check and the useCount read happen under the lock, so concurrent close calls
        // terminate at most once.
        synchronized (lock) {
            if (!closed) {
                closed = true;
                terminate = useCount == 0;
            }
        }
        // The future is completed outside the lock, so its whenComplete task never runs while the
        // lock is held.
        if (terminate) {
            terminationFuture.complete(null);
        }
    }

    public void logCounts(String event, int used, int total) {
        Logger.debug("DeferrableSurface", event + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }
}
