/*
 * One event, applied to listeners one at a time by whatever code iterates over them.
 */
package media.util;

/** An event handed to each listener in turn. */
public interface ListenerCall {
    void invoke(Object listener);
}
