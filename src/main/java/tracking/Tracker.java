package tracking;

import android.os.SystemClock;

import java.util.HashSet;

import registry.Registry;

/** Tracks the registry keys in use; a null key set stands for every key. */
public final class Tracker {
    public final Registry registry;
    public HashSet<Object> keys;
    public long lastRefreshMs;

    public Tracker(Registry registry, HashSet<Object> keys) {
        this.registry = registry;
        this.keys = keys;
    }

    public void refresh() {
        lastRefreshMs = SystemClock.uptimeMillis();
    }
}
