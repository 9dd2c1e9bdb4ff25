/*
 * Guards for GL code: each check compares state with what the caller expects and throws
 * IllegalStateException on a mismatch, so misuse fails at once.
 */
package camera.gl;

import java.util.concurrent.atomic.AtomicBoolean;

/** GL state checks; each throws IllegalStateException when the state is not the expected one. */
public final class GlUtil {
    private GlUtil() {}

    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            // With expected true the flag was false, so GL was never initialized; with expected
            // false the flag was already set.
            throw new IllegalStateException(expected ? "GL is not initialized" : "GL is already initialized");
        }
    }

    /** The same check as checkInitialized, under the name that app/dispatch calls. */
    public static void checkFlag(AtomicBoolean flag, boolean expected) {
        checkInitialized(flag, expected);
    }

    public static void checkThread(Thread glThread) {
        // Compares thread identity, so a GL call from any other thread fails here.
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be made on the GL thread");
        }
    }
}
