/*
 * Adapts a Kotlin one-argument function to the live-data observer interface, with a kind code
 * selecting the behavior.
 */
package cameracore;

import androidx.lifecycle.LiveDataObserver;
import kotlin.jvm.functions.Function1;

/** A live-value observer; kind 1 passes each value to a one-argument callback. */
public final class CallbackObserver implements LiveDataObserver {
    public final int kind;
    public final Object callback;

    public CallbackObserver(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 1 is handled; any other kind fails on the first value, not at construction.
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown observer kind: " + kind);
        }
        ((Function1<Object, ?>) callback).invoke(value);
    }
}
