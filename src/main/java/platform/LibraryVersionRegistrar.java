/*
 * A process-wide registry of library versions, guarded by the set's own lock.
 */
package platform;

import java.util.HashSet;
import java.util.Set;

/** The library versions registered for the whole process; instance is the shared one. */
public final class LibraryVersionRegistrar {
    /**
     * volatile, so a registrar assigned on one thread is visible to the others.
     */
    public static volatile LibraryVersionRegistrar instance;

    private final Set<LibraryVersion> versions = new HashSet<>();

    public LibraryVersionRegistrar(int kind) {
    }

    public void registerVersion(LibraryVersion version) {
        // A version equal to one already registered is kept only once.
        synchronized (versions) {
            versions.add(version);
        }
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            // Returns a copy made under the lock, so callers can iterate it while other threads
            // register.
            return new HashSet<>(versions);
        }
    }
}
