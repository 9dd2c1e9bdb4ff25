/*
 * Wraps one camera object in a final field, set once at construction.
 */
package ea;

/** Holds a camera whose state TaskRunner 4 checks. */
public final class CameraHolder {
    public final Object camera;

    public CameraHolder(Object camera) {
        this.camera = camera;
    }
}
