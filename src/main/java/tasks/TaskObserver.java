/*
 * A single callback given only the exception of a failed task.
 */
package tasks;

/** Told the exception of a task that failed. */
public interface TaskObserver {
    void onFailure(Exception exception);
}
