/*
 * then may throw any Exception, and ResultTask turns it into a failure of the next task.
 */
package async.tasks;

/** The next step after a task: a value (continueWith) or a task (continueWithTask). */
public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
