/*
 * Opens one camera device and keeps a volatile state value in step with the device callbacks.
 * tryOpen records a pending state while another client holds the camera, tryForceOpen skips that
 * check, and both go through openDevice. The nested StateCallback stores the opened device; on
 * disconnect or error it closes and clears the device and moves to a reopening state, keeping the
 * last error code for shouldResume.
 */
package camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

/** A camera that opens its device through the CameraManager and tracks its state. */
public class CameraImpl {
    public static final int PENDING_OPEN = 1;
    public static final int OPENING = 5;
    public static final int OPENED = 6;
    // A scheduled reopen may only run from one of the two reopening states.
    public static final int REOPENING = 7;
    public static final int REOPENING_QUIRK = 8;

    public final CameraManager manager;
    public final String cameraId;
    public final Handler handler;
    public final StateCallback stateCallback = new StateCallback(this);
    /**
     * Written by callbacks on the handler thread and read elsewhere, hence volatile.
     */
    public volatile int state;
    // Cleared while another client holds the camera; only a forced open ignores it.
    public volatile boolean available = true;
    public CameraDevice device;

    public CameraImpl(CameraManager manager, String cameraId, Handler handler) {
        this.manager = manager;
        this.cameraId = cameraId;
        this.handler = handler;
    }

    public void tryOpen(boolean fromScheduledReopen) {
        // While the camera is unavailable, record PENDING_OPEN and wait instead of calling the
        // manager.
        if (!available) {
            state = PENDING_OPEN;
            return;
        }
        openDevice();
    }

    public void tryForceOpen(boolean fromScheduledReopen) {
        openDevice();
    }

    private void openDevice() {
        // Set before the call so that an onOpened on the handler thread cannot later be
        // overwritten back to OPENING.
        state = OPENING;
        try {
            manager.openCamera(cameraId, stateCallback, handler);
        } catch (CameraAccessException | RuntimeException e) {
            // A rejected open request leaves the camera pending, so a later attempt can retry.
            state = PENDING_OPEN;
        }
    }

    /** Device callbacks of one camera; errors are kept to decide how a reopen resumes. */
    public static class StateCallback extends CameraDevice.StateCallback {
        public final CameraImpl camera;
        public int errorCode;

        public StateCallback(CameraImpl camera) {
            this.camera = camera;
        }

        // Resume actively only when the camera was taken by another client.
        public boolean shouldResume() {
            return errorCode == ERROR_CAMERA_IN_USE || errorCode == ERROR_MAX_CAMERAS_IN_USE;
        }

        @Override
        public void onOpened(CameraDevice device) {
            camera.device = device;
            // Clearing the stored error means a successful open ends any resume decision based on
            // an older error.
            errorCode = 0;
            camera.state = OPENED;
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            // The disconnected device is closed and dropped before the state changes, so nothing
            // uses it while REOPENING.
            device.close();
            camera.device = null;
            camera.state = REOPENING;
        }

        @Override
        public void onError(CameraDevice device, int error) {
            // Stored before closing so shouldResume can judge this error; onDisconnected leaves
            // the previous code in place.
            errorCode = error;
            device.close();
            camera.device = null;
            camera.state = REOPENING;
        }
    }
}
