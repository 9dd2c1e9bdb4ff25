/*
 * Throws GeneralSecurityException with the given message; failWith appends the value to it, so
 * "bad size: " and 32 give "bad size: 32".
 */
package core;

import java.security.GeneralSecurityException;

/** Throw helpers for key and template faults; they never return. */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void failWith(Object value, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + value);
    }
}
