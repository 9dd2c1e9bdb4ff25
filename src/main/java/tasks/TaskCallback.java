/*
 * A single callback given the result of a successful task.
 */
package tasks;

/** Told the result of a task that succeeded. */
public interface TaskCallback {
    void onResult(Object result);
}
