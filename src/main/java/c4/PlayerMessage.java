/*
 * A fixed message envelope for a Target, plus a processed flag guarded by the object's monitor.
 */
package c4;

/** A message for a target: its type and payload. markAsProcessed(true) wakes waiters. */
public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object payload) throws PlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isProcessed) {
        // The OR keeps processed true once it is set, so a later false cannot undo it; notifyAll
        // runs either way so that waiters check again.
        processed |= isProcessed;
        notifyAll();
    }
}
