/*
 * A one-method callback that takes a PendingTask, so it can be a lambda.
 */
package async.tasks;

public interface TaskCompletionListener {
    void onComplete(PendingTask task);
}
