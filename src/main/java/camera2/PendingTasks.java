/*
 * Gathers tasks into an insertion-ordered set under a lock, for a subclass to process as one
 * batch.
 */
package camera2;

import java.util.LinkedHashSet;
import java.util.Set;

/** Collects tasks under a lock and hands them over as one batch. */
public abstract class PendingTasks {
    public final Object lock = new Object();
    public final Set<Object> pending = new LinkedHashSet<>();

    public void add(Object task) {
        synchronized (lock) {
            // A task that is already pending is not added twice, since the set ignores duplicates.
            pending.add(task);
        }
    }

    // Called with the lock held; the set is cleared afterwards.
    public abstract void handle(Set<Object> batch);
}
