/*
 * Keeps a camera availability callback in a final field so a posted task can carry and call it.
 */
package cameramanager;

import android.hardware.camera2.CameraManager;

/** Wraps an availability callback so its calls can be posted as tasks. */
public final class AvailabilityCallbackWrapper {
    public final CameraManager.AvailabilityCallback callback;

    public AvailabilityCallbackWrapper(CameraManager.AvailabilityCallback callback) {
        this.callback = callback;
    }
}
