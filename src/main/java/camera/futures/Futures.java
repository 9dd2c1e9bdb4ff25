/*
 * Small future helpers: a future that is already done with a value, a view that shields the source
 * from cancellation, and a copier that moves a finished future's result, failure or cancellation
 * into a completer holder.
 */
package camera.futures;

import concurrent.CompleterHolder;

import futures.FutureResult;
import futures.FutureUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Futures {
    private Futures() {
    }

    public static ImmediateFuture immediateFuture(Object value) {
        // Kind 0 makes ImmediateFuture hold the value as a result, not a failure.
        return new ImmediateFuture(0, value);
    }

    /** Same outcome as future, but cancelling the result leaves future running. */
    public static FutureResult nonCancellationPropagating(FutureResult future) {
        return FutureUtils.nonCancellable(future);
    }

    /** Copies the outcome of a finished future to target; a cancellation runs onCancel. */
    public static void propagate(Future source, CompleterHolder target, Runnable onCancel) {
        // TimeoutResolver calls this from the source's done listener, so get() returns without
        // waiting; an ExecutionException is unwrapped so target fails with the original cause.
        try {
            target.set(source.get());
        } catch (ExecutionException e) {
            target.setException(e.getCause());
        } catch (CancellationException e) {
            onCancel.run();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before failing target, so code further up the stack
            // still sees the interrupt.
            Thread.currentThread().interrupt();
            target.setException(e);
        }
    }
}
