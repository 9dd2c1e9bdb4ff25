/*
 * Keeps one capture result in a final field for a processor to use later.
 */
package g0;

import b0.CameraCaptureResult;

/** A capture result stored by a processor until it is used. */
public final class StoredCaptureResult {
    public final CameraCaptureResult result;

    public StoredCaptureResult(CameraCaptureResult result) {
        this.result = result;
    }
}
