/*
 * set calls CompletableFuture.complete, so only the first completion of any kind takes effect.
 */
package c2;

import java.util.concurrent.CompletableFuture;

/** A future completed by set(value); later calls do nothing. */
public final class SettableFuture extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }
}
