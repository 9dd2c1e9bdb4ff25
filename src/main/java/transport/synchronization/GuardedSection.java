/*
 * A callback with no argument whose Object result the caller must cast.
 */
package transport.synchronization;

/** Work that runs with the store guarded. */
public interface GuardedSection {
    Object execute();
}
