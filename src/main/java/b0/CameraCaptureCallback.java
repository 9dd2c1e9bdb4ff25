package b0;

/** Callbacks of one camera capture; every one does nothing unless overridden. */
public abstract class CameraCaptureCallback {
    /** The capture was cancelled. */
    public void onCaptureCancelled(int id) {
    }

    /** The capture completed with its result. */
    public void onCaptureCompleted(int id, CameraCaptureResult result) {
    }

    /** The capture failed. */
    public void onCaptureFailed(int id, v8.CameraCaptureFailure failure) {
    }

    /** The capture started. */
    public void onCaptureStarted(int id) {
    }
}
