/*
 * Holds a capture request's retry count, the executor for its results and its result target, which
 * is either a SaveCallback or an ImageCallback.
 */
package app.capture;

import android.graphics.Bitmap;

import handlers.SaveCallback;
import imaging.ImageProxy;

import java.util.concurrent.Executor;

/** What a capture request may still do (retries left) and where its results go. */
public final class RequestPermits {

    /** Receives an in-memory capture and its postview. */
    public interface ImageCallback {
        void onCaptureSuccess(ImageProxy image);

        void onPostviewBitmapAvailable(Bitmap bitmap);
    }

    /**
     * Not final, so the retry path can count it down after the request is made.
     */
    public int remaining;
    /**
     * The executor that results are delivered on.
     */
    public final Executor executor;
    /** Saved-file results; null for an in-memory request. */
    public final SaveCallback callback;
    /** In-memory results; null for a saved-file request. */
    public final ImageCallback imageCallback;

    public RequestPermits(int remaining, Executor executor, SaveCallback callback, ImageCallback imageCallback) {
        this.remaining = remaining;
        this.executor = executor;
        this.callback = callback;
        this.imageCallback = imageCallback;
    }
}
