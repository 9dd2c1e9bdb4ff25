/*
 * A base type for a camera, with a public state integer and hooks to close and reopen it.
 */
package o;

/** A camera and its internal state; the caller supplies closeCamera and reopenCamera. */
public abstract class Camera {
    public int internalState;

    public abstract void closeCamera(boolean abortInFlightCaptures);

    public abstract void reopenCamera();
}
