/*
 * The locking is a convention only: count is a plain public field, so every read and write must
 * hold lock.
 */
package util;

/** A count guarded by its lock. */
public final class CountHolder {
    public final Object lock = new Object();
    public int count;
}
