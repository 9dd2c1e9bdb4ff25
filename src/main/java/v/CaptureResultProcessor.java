/*
 * A shared holder for capture results keyed by a long, with a closed flag and a lock. The fields
 * are public and the HashMap is unsynchronized, so every writer must take lock itself before it
 * touches results or closed.
 */
package v;

import java.util.HashMap;
import java.util.Map;

import g0.StoredCaptureResult;

/**
 * Keeps capture results by timestamp for processing. lock guards the state; after closed is set,
 * results are dropped. notifyNewResult() wakes whoever waits on lock for a new result.
 */
public class CaptureResultProcessor {
    public final Object lock = new Object();
    public final Map<Long, StoredCaptureResult> results = new HashMap<>();
    public boolean closed;

    public void notifyNewResult() {
        synchronized (lock) {
            // notifyAll must run while the monitor of lock is held; Java throws
            // IllegalMonitorStateException otherwise.
            lock.notifyAll();
        }
    }
}
