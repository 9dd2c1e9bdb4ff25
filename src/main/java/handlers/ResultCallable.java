/*
 * Any Exception may be thrown by call(), checked ones included.
 */
package handlers;

/** Work whose value (or exception) completes a task. */
public interface ResultCallable {
    Object call() throws Exception;
}
