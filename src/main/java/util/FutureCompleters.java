/*
 * Static helpers that pass a value or a failure straight to a completer; neither checks its
 * arguments, so a null completer throws NullPointerException.
 */
package util;

import camera.concurrent.Completer;

/** Completes a completer from a future's outcome. */
public final class FutureCompleters {

    private FutureCompleters() {}

    public static void complete(Object value, Completer completer) {
        completer.set(value);
    }

    public static void completeExceptionally(Throwable t, Completer completer) {
        completer.setException(t);
    }
}
