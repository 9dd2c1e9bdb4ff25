/*
 * Unchecked, so callers need not declare it; the message is its only detail.
 */
package ac;

/** A player operation did not finish in time. */
public final class PlayerTimeoutException extends RuntimeException {
    public PlayerTimeoutException(String message) {
        super(message);
    }
}
