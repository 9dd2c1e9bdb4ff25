package tasks;

/** Work that finishes once, with a result, an exception or a cancellation. */
public abstract class Task implements async.tasks.PendingTask {
}
