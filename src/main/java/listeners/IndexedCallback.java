/*
 * Bridges Kotlin function-type callbacks to a LiveData target, choosing the behaviour by kind.
 */
package listeners;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument callback; kind 1 sets the value on the target live value. */
public final class IndexedCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        // Any kind other than 1 throws on every call, because the constructor accepts any kind
        // without checking it.
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown callback kind: " + kind);
        }
        ((MutableLiveData) target).setValue(value);
        // Kotlin callers expect Unit, so the shared instance is returned.
        return Unit.INSTANCE;
    }
}
