/*
 * Wraps a throwable as a result; toString shows Failure(<exception>), and Results.exceptionOrNull
 * extracts it.
 */
package result;

/** A result value that carries an error instead of a value. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
