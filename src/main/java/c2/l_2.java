package c2;

import java.util.concurrent.CompletableFuture;

/** A future completed by a(value); later calls do nothing. */
public final class l_2 extends CompletableFuture<Object> {
    public void a(Object value) {
        complete(value);
    }
}
