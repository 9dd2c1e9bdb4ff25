/*
 * Checked exception carrying only a message, for a camera operation cancelled before it completed.
 */
package core;

/** A camera operation was cancelled before it completed, for example by a newer request. */
public class OperationCanceledException extends Exception {

    public OperationCanceledException(String message) {
        super(message);
    }
}
