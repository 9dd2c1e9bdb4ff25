/*
 * A single callback given the finished task itself, whatever its outcome.
 */
package tasks;

/** Called once a task has finished, successfully or not. */
public interface TaskListener {
    void onComplete(Task task);
}
