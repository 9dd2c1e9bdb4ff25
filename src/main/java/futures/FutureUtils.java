/*
 * Listener-based helpers over futures: SettableFuture backs a FutureResult with a
 * CompletableFuture, addCallback turns a finished future into onSuccess or onFailure, and
 * nonCancellable shields a future from cancellation. Both helpers read the outcome through getDone
 * from inside a listener, so the future is always done when read.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {

    private FutureUtils() {}

    /** A FutureResult completed by set or setException (or cancelled). */
    public static class SettableFuture implements FutureResult {

        private final CompletableFuture<Object> future = new CompletableFuture<>();

        public boolean set(Object value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            // whenComplete fires on success, failure or cancel; a listener added after completion
            // is handed over at once, with the executor choosing the thread.
            future.whenComplete((v, t) -> executor.execute(listener));
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Cancelling completes the future with a CancellationException, so pending listeners
            // still run.
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }
    }

    /** When the future is done, the callback gets its value or its failure, on executor. */
    public static void addCallback(FutureResult future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                // getDone throws ExecutionException, whose cause is the real failure, or
                // CancellationException, which the RuntimeException branch passes on as is.
                value = getDone(future);
            } catch (ExecutionException e) {
                // Example: a future failed with IOException gives onFailure(IOException), not the
                // wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** A future with the same outcome whose cancellation does not reach the original. */
    public static FutureResult nonCancellable(FutureResult future) {
        if (future.isDone()) {
            // Nothing left to protect.
            return future;
        }
        // result is a separate future fed one way from future, so cancelling result leaves future
        // running.
        SettableFuture result = new SettableFuture();
        future.addListener(() -> {
            try {
                result.set(getDone(future));
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (CancellationException e) {
                result.cancel(false);
            }
        }, Runnable::run);
        return result;
    }

    // Called only from listeners, once the future is done, so get() does not wait and is not
    // interrupted; should it be, the interrupt is kept and the future counts as failed.
    private static Object getDone(Future future) throws ExecutionException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // The ExecutionException carries the InterruptedException as its cause, so callbacks
            // are handed the InterruptedException itself.
            throw new ExecutionException(e);
        }
    }
}
