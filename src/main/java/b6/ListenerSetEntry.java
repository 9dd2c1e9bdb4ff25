/*
 * Keeps the bookkeeping for one listener of a set: the listener, a builder that gathers event ids
 * during an iteration, and two flags that the set's iteration code reads and writes.
 */
package b6;

import android.util.SparseBooleanArray;

/**
 * One listener of a listener set: the listener, the ids of events it got this iteration, whether
 * it is owed an end-of-iteration call and whether it is released.
 */
public final class ListenerSetEntry {
    /** Collects event ids; build() gives them as flags. */
    public static final class FlagsBuilder {
        public final SparseBooleanArray ids = new SparseBooleanArray();

        public void add(int id) {
            ids.append(id, true);
        }

        public FlagSet build() {
            // The built flags get a clone of the ids, so later add calls on this builder do not
            // change flags already handed out.
            return new FlagSet(ids.clone());
        }
    }

    public final Object listener;
    public final FlagsBuilder flagsBuilder = new FlagsBuilder();
    public boolean needsIterationFinishedEvent;
    public boolean released;

    public ListenerSetEntry(Object listener) {
        this.listener = listener;
    }
}
