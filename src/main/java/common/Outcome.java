/*
 * Holds a finished result as a value and an error; the constructor takes both as given, without
 * checks.
 */
package common;

/** How a piece of work ended: a value, or the error it failed with. */
public final class Outcome {
    public final Object value;
    public final Throwable error;

    public Outcome(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
