package v;

import java.util.HashMap;
import java.util.Map;

import g0.StoredCaptureResult;

/**
 * Keeps capture results by timestamp for processing. n guards the state; after r is set, results
 * are dropped. h() wakes whoever waits on n for a new result.
 */
public class CaptureResultProcessor {
    public final Object lock = new Object();
    public final Map<Long, StoredCaptureResult> results = new HashMap<>();
    public boolean closed;

    public void notifyNewResult() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
