/*
 * A future tied to its Completer. A successful cancel completes the completer's cancellation
 * future with null, so listeners on that future learn of the cancel. toString shows the
 * completer's tag.
 */
package camera.concurrent;

/** The future handed out for a Completer; cancelling it tells the completer's cancellation future. */
public final class SafeFuture extends ResolvableFuture {
    public final Completer completer;

    public SafeFuture(Completer completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // The signal is sent only when super.cancel reports success and a cancellation future
        // exists.
        if (cancelled && completer.cancellationFuture != null) {
            completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public String toString() {
        return "SafeFuture[tag=" + completer.tag + "]";
    }
}
