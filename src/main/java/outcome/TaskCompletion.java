/*
 * Wraps a CompletableFuture so that it can be completed only once, and a second attempt fails
 * loudly.
 */
package outcome;

import java.util.concurrent.CompletableFuture;

/** Completes its task once, with a result or an exception. */
public final class TaskCompletion {
    public final CompletableFuture<Object> task = new CompletableFuture<>();

    public void setResult(Object result) {
        // complete returns false if the future is already done, whether by either setter or by
        // anyone holding task; that case throws instead of being ignored.
        if (!task.complete(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.completeExceptionally(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
