package tasks;

/** Work run once its precondition has completed. */
public interface PendingTask extends Runnable {
}
