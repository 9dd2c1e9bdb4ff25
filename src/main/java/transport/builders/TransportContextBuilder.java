/*
 * Collects the fields of a TransportContext. backendName goes through a null-checked setter, while
 * priority and extras are public fields that are set directly.
 */
package transport.builders;

import transport.priority.Priority;
import transport.runtime.TransportContext;

/** Builds a TransportContext; the backend name and priority are required. */
public final class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportContext build() {
        if (backendName == null || priority == null) {
            // Names every missing property, so leaving both unset gives "Missing required
            // properties: backendName priority".
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "")
                    + (priority == null ? " priority" : ""));
        }
        // extras is passed on as the same array, and it may be null.
        return new TransportContext(backendName, extras, priority);
    }
}
