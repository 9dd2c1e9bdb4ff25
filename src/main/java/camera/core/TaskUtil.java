/*
 * Builds ResultTask objects that already hold a result or an exception, for callers that must
 * return a task but have the answer at hand.
 */
package camera.core;

import async.tasks.ResultTask;

/** Tasks that are finished from the start. */
public final class TaskUtil {
    private TaskUtil() {
    }

    public static ResultTask forResult(Object value) {
        final ResultTask task = new ResultTask();
        task.setResult(value);
        return task;
    }

    public static ResultTask forException(Exception error) {
        final ResultTask task = new ResultTask();
        task.setException(error);
        return task;
    }
}
