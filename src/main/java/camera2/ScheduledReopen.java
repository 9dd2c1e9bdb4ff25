/*
 * Ties a delayed reopen to its camera's callback; the volatile cancelled flag lets another thread
 * cancel it before it runs.
 */
package camera2;

/** A scheduled reopen of a camera; once cancelled, running it does nothing. */
public class ScheduledReopen {
    public final CameraImpl.StateCallback stateCallback;
    public volatile boolean cancelled;

    public ScheduledReopen(CameraImpl.StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void cancel() {
        cancelled = true;
    }
}
