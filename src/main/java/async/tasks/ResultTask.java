/*
 * Adds continuations to CompletableTask: each returns a new ResultTask that completes after this
 * one, running on the given executor. continueWith takes the continuation's return value as its
 * result, while continueWithTask waits for the task returned and copies that task's outcome. A
 * failure thrown by the continuation becomes the new task's exception, unwrapped from
 * RuntimeExecutionException.
 */
package async.tasks;

import java.util.concurrent.Executor;

import tasks.CompletableTask;
import tasks.RuntimeExecutionException;

/** A completable task that chains continuations on executors. */
public class ResultTask extends CompletableTask {

    /** A task with the value the continuation returns once this one is finished. */
    public ResultTask continueWith(Executor executor, TaskContinuation continuation) {
        final ResultTask next = new ResultTask();
        whenDone(executor, () -> {
            try {
                // The continuation gets this task whether it succeeded, failed or was cancelled;
                // calling getResult on a failed task throws, and the catch below handles that.
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next;
    }

    /** A task that ends as the task returned by the continuation ends. */
    public ResultTask continueWithTask(Executor executor, TaskContinuation continuation) {
        final ResultTask next = new ResultTask();
        whenDone(executor, () -> {
            try {
                // If the continuation returns something that is not a ResultTask, the cast throws
                // ClassCastException, which the catch below turns into a failure.
                final ResultTask inner = (ResultTask) continuation.then(this);
                if (inner == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Runnable::run copies the inner outcome on whatever thread completes the inner
                // task, with no extra hand-off.
                inner.whenDone(Runnable::run, () -> {
                    // Cancellation is checked first and failure second, so a cancelled inner task
                    // cancels next instead of failing it.
                    if (inner.isCanceled()) {
                        next.cancel();
                    } else if (inner.getException() != null) {
                        next.setException(inner.getException());
                    } else {
                        next.setResult(inner.result);
                    }
                });
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next;
    }

    // Reading the result of a failed task throws its exception wrapped; pass on the original.
    private static Exception unwrap(Exception e) {
        // Unwraps only when the cause is an Exception; an Error cause keeps the wrapper.
        return e instanceof RuntimeExecutionException && e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
}
