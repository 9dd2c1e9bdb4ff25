/*
 * Common type for keys; createFailure only wraps the cause in a result.Failure.
 */
package source;

/** A key (AesCmacKey, HmacKey); createFailure wraps a failure as a result value for a ResultSink. */
public interface Key {
    static Object createFailure(Throwable cause) {
        return new result.Failure(cause);
    }
}
