/*
 * Collects precondition checks, a pass-through success wrapper and a warning logger under the tag
 * Checks.
 */
package checks;

import common.Logger;

/** Precondition checks and small result helpers shared by the callers. */
public final class Checks {

    private Checks() {}

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** A successful result is the value itself, the way a kotlin.Result holds it unboxed. */
    public static Object successOf(Object value) {
        // No wrapper object is made, so callers get back the same reference they passed in.
        return value;
    }

    public static void warn(String message) {
        Logger.warn("Checks", message);
    }
}
