/*
 * Races an input future against a scheduled timer and settles a completer with whichever finishes
 * first.
 */
package camera.futures;

import camera.concurrent.Completer;
import camera.concurrent.CompleterResolver;
import camera.concurrent.SafeFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes the input's outcome on, or fails with a TimeoutException once timeoutMs have passed on
 * the scheduled executor, cancelling the input then.
 */
public final class TimeoutResolver implements CompleterResolver {
    public final SafeFuture input;
    public final ScheduledExecutorService executor;
    public final long timeoutMs;

    public TimeoutResolver(SafeFuture input, ScheduledExecutorService executor, long timeoutMs, int kind) {
        this.input = input;
        this.executor = executor;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // The timer sets this before it cancels input, so the input listener fired by that
        // cancellation does not also settle the completer.
        final AtomicBoolean timedOut = new AtomicBoolean();
        // Runnable::run runs the listener on whichever thread finishes input; a cancelled input
        // makes propagate mark the completer cancelled.
        input.addListener(() -> {
            if (!timedOut.get()) {
                Futures.propagate(input, completer, completer::setCancelled);
            }
        }, Runnable::run);
        final ScheduledFuture<?> timer = executor.schedule(() -> {
            // Skips the timeout when the input has already settled the completer.
            if (completer.future.isDone()) {
                return;
            }
            timedOut.set(true);
            input.cancel(true);
            completer.setException(new TimeoutException("Future[" + input + "] is not done within " + timeoutMs + " ms."));
        }, timeoutMs, TimeUnit.MILLISECONDS);
        // Once the completer finishes either way, the pending timer is cancelled so it neither
        // fires nor stays queued on the executor.
        completer.future.addListener(() -> timer.cancel(true), Runnable::run);
        return "TimeoutFuture[" + input + "]";
    }
}
