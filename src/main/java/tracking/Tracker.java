/*
 * Pairs a registry with a key set that callers may replace at any time. Because refresh does
 * nothing, the set is always exactly what was last assigned.
 */
package tracking;

import java.util.HashSet;

import registry.Registry;

/** Tracks the registry keys in use; a null key set stands for every key. */
public final class Tracker {
    public final Registry registry;
    public HashSet<Object> keys;

    public Tracker(Registry registry, HashSet<Object> keys) {
        this.registry = registry;
        this.keys = keys;
    }

    /** Called before the keys are read; the tracker keeps no state of its own to refresh. */
    public void refresh() {
    }
}
