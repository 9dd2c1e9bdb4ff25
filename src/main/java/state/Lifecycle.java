/*
 * A single method that sends out whatever lifecycle event is pending.
 */
package state;

/** Dispatches its pending lifecycle event. */
public interface Lifecycle {
    void dispatch();
}
