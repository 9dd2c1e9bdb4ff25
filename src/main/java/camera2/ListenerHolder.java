/*
 * Wraps a no-argument listener in an object that a queued task can carry and invoke.
 */
package camera2;

/** Holds a listener so it can be invoked later from a queued task. */
public final class ListenerHolder {
    public interface Listener {
        void invoke();
    }

    public final Listener listener;

    public ListenerHolder(Listener listener) {
        this.listener = listener;
    }
}
