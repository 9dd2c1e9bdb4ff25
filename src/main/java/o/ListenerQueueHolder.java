/*
 * A mutable holder that pairs a listener with a list of period ids.
 */
package o;

/** Holds a listener and a queue of media period ids (an o7.UnmodifiableList). */
public final class ListenerQueueHolder {
    public app.capture.u_2 listener;
    /**
     * Starts as an empty list rather than null.
     */
    public o7.UnmodifiableList mediaPeriodIds = new o7.UnmodifiableList();
}
