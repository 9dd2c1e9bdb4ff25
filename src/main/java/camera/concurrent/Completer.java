/*
 * Each method passes the call to the linked future and returns false while no future is linked, so
 * a completion made before FutureAdapter links it is dropped.
 */
package camera.concurrent;

import concurrent.CompleterHolder;

/** Completes its future; tag names the work for messages and labels. */
public final class Completer implements CompleterHolder {
    public Object tag;
    public SafeFuture future;
    public ResolvableFuture cancellationFuture;

    @Override
    public boolean set(Object value) {
        return future != null && future.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return future != null && future.setException(error);
    }

    public boolean setCancelled() {
        // Cancelling through SafeFuture also signals cancellationFuture.
        return future != null && future.cancel(true);
    }
}
