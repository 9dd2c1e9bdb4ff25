/*
 * A read-only view of a task's state, so holders can inspect it without completing it.
 */
package async.tasks;

/** A task as its continuations and listeners see it. */
public interface PendingTask {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    Object getResult();

    Exception getException();
}
