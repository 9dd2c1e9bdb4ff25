/*
 * A helper for rethrowing any Throwable without declaring it.
 */
package o;

public final class Throwables {
    private Throwables() {
    }

    /** Rethrows the error unchecked, so a failure already logged still reaches the thread. */
    public static void rethrowUnchecked(Throwable error) {
        // Never returns normally: runtime exceptions and errors are thrown as they are, and a
        // checked one such as IOException is wrapped in a RuntimeException with it as the cause.
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new RuntimeException(error);
    }
}
