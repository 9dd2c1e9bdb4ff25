/*
 * A FutureCallback whose behaviour is chosen by an int kind. Only kind 11 acts, and only on
 * failure: it passes the throwable's message and the throwable itself to the encoder. Every kind
 * ignores success.
 */
package video;

import encoder.Encoder;

import futures.FutureCallback;

/**
 * Kind 11 watches an end-of-stream buffer's termination for the encoder held by target (a
 * workaround.ImagePickerStorage): a failure is reported to the encoder with error code 0.
 */
public final class CallbackTask implements FutureCallback {

    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(Throwable t) {
        if (kind == 11) {
            // Both casts are unchecked: a target of another type, or a state that is not an
            // Encoder, throws ClassCastException inside the callback.
            Encoder encoder = (Encoder) ((workaround.ImagePickerStorage) target).state;
            encoder.handleError(0, t.getMessage(), t);
        }
    }
}
