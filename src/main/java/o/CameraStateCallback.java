/*
 * Holds the camera that a state callback reports on.
 */
package o;

/** A state callback of a camera. */
public final class CameraStateCallback {
    public final Camera camera;

    public CameraStateCallback(Camera camera) {
        this.camera = camera;
    }
}
