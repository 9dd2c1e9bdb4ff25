package o;

/** A camera and its internal state Y; the caller supplies K (close) and D (reopen). */
public abstract class Camera {
    public int internalState;

    public abstract void closeCamera(boolean abortInFlightCaptures);

    public abstract void reopenCamera();
}
