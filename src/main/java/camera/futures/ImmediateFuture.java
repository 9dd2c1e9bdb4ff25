/*
 * A future that is complete at construction: get returns the value at once or throws, listeners
 * run immediately on their executor, and cancellation is refused because nothing remains to
 * cancel.
 */
package camera.futures;

import futures.FutureResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** An already finished future: kind 1 failed with the given Throwable, any other kind holds the value. */
public final class ImmediateFuture implements FutureResult {
    public final int kind;
    public final Object value;

    public ImmediateFuture(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() throws ExecutionException {
        if (kind == 1) {
            // For kind 1 the value must be a Throwable; any other object makes this cast throw
            // ClassCastException.
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // Never waits, so the timeout is ignored.
        return get();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The future is already done, so the listener goes to the executor right away; a direct
        // executor runs it on this thread.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false because a done future cannot be cancelled.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public String toString() {
        return (kind == 1 ? "ImmediateFuture[failure=" : "ImmediateFuture[value=") + value + "]";
    }
}
