/*
 * A CompletableFuture whose Completer owns the setting side; callers hold the completer and hand
 * out its future.
 */
package futures;

import concurrent.CompleterHolder;

import java.util.concurrent.CompletableFuture;

/** A future that its owner completes, fails or cancels. */
public class CancellableFuture<V> extends CompletableFuture<V> {

    /** The setting side of a future: the first set or failure wins. */
    public static final class Completer implements CompleterHolder {
        public final CancellableFuture<Object> future = new CancellableFuture<>();

        @Override
        public boolean set(Object value) {
            // complete returns false once the future is done, so a set after setException, or a
            // second set, changes nothing.
            return future.complete(value);
        }

        @Override
        public boolean setException(Throwable error) {
            return future.completeExceptionally(error);
        }
    }
}
