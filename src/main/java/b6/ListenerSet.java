package b6;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners (d) and the end-of-iteration event (c); once g is set the set is released. */
public final class ListenerSet {
    public final IterationFinishedEvent iterationFinishedEvent;
    public final CopyOnWriteArraySet<ListenerSetEntry> listeners = new CopyOnWriteArraySet<>();
    public boolean released;

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        if (!released) {
            listeners.add(new ListenerSetEntry(listener));
        }
    }
}
