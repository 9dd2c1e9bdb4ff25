/*
 * Entries keep insertion order, and put overwrites any value under the same key. release sets the
 * flag under the lock, so only the first call for a value goes on to close it.
 */
package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values by key, guarded by lock. Releasing leaves the entry in place, so callers may iterate. */
public final class Registry {
    public final Object lock = new Object();
    public final Map<Object, RegistryValue> entries = new LinkedHashMap<>();

    public void put(Object key, RegistryValue value) {
        synchronized (lock) {
            entries.put(key, value);
        }
    }

    public void release(RegistryValue value) {
        synchronized (lock) {
            if (value.released) {
                return;
            }
            value.released = true;
        }
        // Closing happens outside the lock, so a slow close does not block put or other releases.
        if (value.value instanceof AutoCloseable) {
            try {
                ((AutoCloseable) value.value).close();
            } catch (Exception ignored) {
                // A value that fails to close is still counted as released.
            }
        }
    }
}
