/*
 * A capture callback that reacts to nothing. The three overridden callbacks have empty bodies, and
 * the private helpers return at once for every index, so the stored index does not change
 * behavior.
 */
package app.capture;

import b0.CameraCaptureCallback;
import b0.CameraCaptureResult;

import v8.CameraCaptureFailure;

public final class StubCallback extends CameraCaptureCallback {
    public final int index;

    public StubCallback(int i) {
	index = i;
    }

    private final void handleCode(int id) {
	switch (index) {
	default:
	    return;
	}
    }

    private final void handleData(int id, CameraCaptureFailure failure) {
	switch (index) {
	default:
	    return;
	}
    }

    private final void handleEvent(int id, CameraCaptureResult result) {
	switch (index) {
	default:
	    return;
	}
    }

    @Override
    public void onCaptureCancelled(int id) {
    }

    @Override
    public void onCaptureCompleted(int id, CameraCaptureResult result) {
    }

    @Override
    public void onCaptureFailed(int id, CameraCaptureFailure failure) {
    }
}
