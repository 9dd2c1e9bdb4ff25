/*
 * When run, delivers one capture result, either an image or a postview bitmap, to the request's
 * ImageCallback.
 */
package app.capture;

import android.graphics.Bitmap;

import imaging.ImageProxy;

import java.util.Objects;

/** Hands a capture result to the request's image callback: kind 0 the image, 1 the postview. */
public final class ResultDispatch implements Runnable {
    public final RequestPermits permits;
    public final Object value;
    public final int kind;

    public ResultDispatch(RequestPermits permits, Object value, int kind) {
        this.permits = permits;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        RequestPermits.ImageCallback callback = permits.imageCallback;
        // Kind 0 needs an image callback and throws NullPointerException without one, while every
        // other kind is treated as a postview.
        if (kind == 0) {
            Objects.requireNonNull(callback, "No image callback").onCaptureSuccess((ImageProxy) value);
        } else if (callback != null) {
            // A saved-file request has no postview receiver, so the bitmap is dropped.
            callback.onPostviewBitmapAvailable((Bitmap) value);
        }
    }
}
