/*
 * Carries an image-capture error code beside the usual message and cause; being both Exception and
 * SaveResult lets SaveCallback route it to onError.
 */
package imaging;

import image.SaveResult;

/** A failed capture; also a save result, so DispatchTask 5 can hand it to the save callback. */
public final class CaptureFailure extends Exception implements SaveResult {
    public final int imageCaptureError;

    public CaptureFailure(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
