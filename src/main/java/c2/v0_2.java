package c2;

import android.util.AndroidRuntimeException;

/** A fragment did not call through to its super method. */
public final class v0_2 extends AndroidRuntimeException {
    public v0_2(String message) {
        super(message);
    }
}
