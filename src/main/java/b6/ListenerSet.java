/*
 * Keeps the listeners in a copy-on-write set, so iteration works on a snapshot while others are
 * added.
 */
package b6;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners and the end-of-iteration event; once released is set, no listener is added. */
public final class ListenerSet {
    public final IterationFinishedEvent iterationFinishedEvent;
    public final CopyOnWriteArraySet<ListenerSetEntry> listeners = new CopyOnWriteArraySet<>();
    public boolean released;

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        // After release, add silently drops the listener; each add wraps it in a new entry, so
        // whether duplicates are kept depends on how ListenerSetEntry defines equality.
        if (!released) {
            listeners.add(new ListenerSetEntry(listener));
        }
    }
}
