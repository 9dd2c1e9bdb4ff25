/*
 * Static helpers for results that are either a Failure or a plain value; the class cannot be
 * instantiated.
 */
package result;

public final class Results {
    private Results() {
    }

    /** The error of a Failure result, or null for a success value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
