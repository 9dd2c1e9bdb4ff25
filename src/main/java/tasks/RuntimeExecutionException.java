/*
 * The unchecked exception that getResult throws, with the failed task's exception as its cause.
 */
package tasks;

/** The failure of a task, thrown when its result is read. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
