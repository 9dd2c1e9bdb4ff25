/*
 * An immutable carrier of one int reason code, set once in the constructor.
 */
package v8;

/** Why a capture failed. */
public final class CameraCaptureFailure {
    public final int reason;

    public CameraCaptureFailure(int reason) {
        this.reason = reason;
    }
}
