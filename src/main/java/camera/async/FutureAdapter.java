/*
 * Turns callback-style work into a future. It builds a Completer linked both ways with a
 * SafeFuture, gives it a fresh cancellation future, and hands it to the resolver. The tag defaults
 * to the resolver's class, and any non-null label that the resolver returns replaces it.
 */
package camera.async;

import camera.concurrent.Completer;
import camera.concurrent.CompleterResolver;
import camera.concurrent.ResolvableFuture;
import camera.concurrent.SafeFuture;

import futures.FutureResult;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** A future that the resolver completes through the completer it is handed. */
    public static FutureResult getFuture(CompleterResolver resolver) {
        final Completer completer = new Completer();
        completer.cancellationFuture = new ResolvableFuture();
        final SafeFuture future = new SafeFuture(completer);
        // The link must exist before attachCompleter, because the resolver may complete at once,
        // and set returns false while future is null.
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            final Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            // A throwing resolver fails the returned future and does not pass the exception to the
            // caller.
            future.setException(e);
        }
        return future;
    }
}
