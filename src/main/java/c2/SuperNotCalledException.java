/*
 * An unchecked Android runtime exception that carries only a message and has no constructor for a
 * cause.
 */
package c2;

import android.util.AndroidRuntimeException;

/** A fragment did not call through to its super method. */
public final class SuperNotCalledException extends AndroidRuntimeException {
    public SuperNotCalledException(String message) {
        super(message);
    }
}
