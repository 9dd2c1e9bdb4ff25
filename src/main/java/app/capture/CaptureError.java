/*
 * Immutable value pairing a capture request id with the CaptureFailure that ended it;
 * ResultConsumer matches the id against the node's current request before failing it.
 */
package app.capture;

import imaging.CaptureFailure;

public final class CaptureError {
    public final int requestId;
    public final CaptureFailure imageCaptureException;

    public CaptureError(int requestId, CaptureFailure imageCaptureException) {
        this.requestId = requestId;
        this.imageCaptureException = imageCaptureException;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if (o != this) {
            equal = false;
            if (o instanceof CaptureError) {
                CaptureError captureError = (CaptureError) o;
                // Equal only when the ids match and the failures are equal by their own equals.
                if (this.requestId == captureError.requestId && this.imageCaptureException.equals(captureError.imageCaptureException)) {
                    equal = true;
                }
            }
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Mixes the id and the failure hash with the 1000003 multiplier in int arithmetic, which
        // wraps on overflow; the final ^ 0 leaves the value unchanged.
        return (((this.requestId ^ 1000003) * 1000003) ^ this.imageCaptureException.hashCode()) ^ 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CaptureError{requestId=");
        sb.append(this.requestId);
        sb.append(", imageCaptureException=");
        sb.append(this.imageCaptureException);
        sb.append("}");
        return sb.toString();
    }
}
