/*
 * Uses double-checked locking: the volatile value lets readers skip the lock once it is set, and
 * the supplier is dropped after its single use. A supplier that returns null is called again on
 * every get.
 */
package providers;

import java.util.function.Supplier;

/** Computes its value on the first get() and returns the same value after that. */
public final class LazyProvider {

    private Supplier<?> supplier;
    private volatile Object value;

    public LazyProvider(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                    supplier = null;
                }
            }
        }
        return result;
    }
}
