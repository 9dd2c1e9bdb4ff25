/*
 * A task its owner finishes. The first of setResult, setException or cancel records the outcome
 * under lock, wakes blocked await callers, then runs the queued completion actions outside the
 * lock. Every reader takes the same lock, so the outcome fields are always seen together. whenDone
 * either queues an action or posts it at once, depending on whether finish has already run.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/** A task its owner finishes; the first setResult, setException or cancel wins. */
public class CompletableTask extends Task {
    public final Object lock = new Object();
    /**
     * True after every outcome; canceled and exception tell which outcome it was.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    private final List<Runnable> onDone = new ArrayList<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A null result still counts as success.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            // Checked in order: not complete, then canceled, then a stored exception, which is
            // wrapped unchecked.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public boolean setResult(Object value) {
        return finish(value, null, false);
    }

    public boolean setException(Exception error) {
        // A null error completes the task as successful with a null result, because success only
        // checks that exception is null.
        return finish(null, error, false);
    }

    public boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception error, boolean cancel) {
        final List<Runnable> actions;
        synchronized (lock) {
            // Later calls return false and change nothing.
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            // Copied and cleared under the lock, so each action runs at most once, even if another
            // thread finishes or queues at the same moment.
            actions = new ArrayList<>(onDone);
            onDone.clear();
            // Wakes every thread blocked in await.
            lock.notifyAll();
        }
        // Runs on the finishing thread with the lock released. Each action only posts to its own
        // executor, and a throw from one post skips the remaining actions.
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    /** Runs action on executor once the task is finished (at once if it already is). */
    protected void whenDone(Executor executor, Runnable action) {
        synchronized (lock) {
            // The check and the queueing share one lock with finish, so an action can never fall
            // between finish's copy and this add.
            if (!complete) {
                onDone.add(() -> executor.execute(action));
                return;
            }
        }
        // Already finished, so the action is posted directly, outside the lock.
        executor.execute(action);
    }

    /** Blocks until the task is finished and returns its result; a failure comes as ExecutionException. */
    public Object await(long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        // Wall-clock deadline; e.g. timeoutMs 500 at time 1000 gives a deadline of 1500.
        final long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (lock) {
            // Loops so that spurious wakeups wait again for the time left. A timeoutMs of 0 or
            // less throws TimeoutException at once unless the task is already complete.
            while (!complete) {
                final long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException("Timed out waiting for Task");
                }
                // wait releases lock while blocked, which lets finish take it.
                lock.wait(left);
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new ExecutionException(exception);
            }
            return result;
        }
    }
}
