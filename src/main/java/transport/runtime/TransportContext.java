/*
 * Describes an upload destination. Backend name and priority are required and extras is optional,
 * and builder starts the priority at DEFAULT, so build needs only a backend name.
 */
package transport.runtime;

import java.util.Arrays;
import java.util.Objects;

import transport.builders.TransportContextBuilder;
import transport.priority.Priority;

/** Where events go: a backend, the upload priority and optional backend extras. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = Objects.requireNonNull(backendName, "backendName");
        // extras is held as the caller's array, not a copy.
        this.extras = extras;
        this.priority = Objects.requireNonNull(priority, "priority");
    }

    public static TransportContextBuilder builder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) o;
        // Extras are compared by content, and null does not equal an empty array.
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        // Hashes extras by content so it agrees with equals.
        return Objects.hash(backendName, Arrays.hashCode(extras), priority);
    }
}
