/*
 * An immutable wrapper for the value an observable reports.
 */
package cameracore;

/** A value held by an observable. */
public final class ObservedResult {
    public final Object value;

    public ObservedResult(Object value) {
        this.value = value;
    }
}
