package v;

import java.util.HashMap;
import java.util.Map;

import g0.c_2;

/**
 * Keeps capture results by timestamp for processing. n guards the state; after r is set, results
 * are dropped. h() wakes whoever waits on n for a new result.
 */
public class g1_2 {
    public final Object n = new Object();
    public final Map<Long, c_2> v = new HashMap<>();
    public boolean r;

    public void h() {
        synchronized (n) {
            n.notifyAll();
        }
    }
}
