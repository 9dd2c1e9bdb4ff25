/*
 * A single volatile flag that several threads share.
 */
package media.util;

/** Whether some work is still pending. */
public final class PendingFlag {
    /**
     * volatile makes writes visible across threads, but a read followed by a write is not atomic.
     */
    public volatile boolean pending;
}
