package o;

/** A state callback of the camera c. */
public final class CameraStateCallback {
    public final Camera camera;

    public CameraStateCallback(Camera camera) {
        this.camera = camera;
    }
}
