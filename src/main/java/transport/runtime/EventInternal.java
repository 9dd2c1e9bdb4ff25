/*
 * An event value with fixed fields. The constructor rejects a null name or payload and freezes a
 * copy of the metadata, and withMetadata and toBuilder derive new events rather than changing this
 * one.
 */
package transport.runtime;

import camera.session.ComponentContext;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** An event to upload: transport name, payload, times, optional code and metadata. */
public final class EventInternal {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, byte[] payload, long eventMillis, long uptimeMillis, Integer code, Map<String, String> metadata) {
        this.transportName = Objects.requireNonNull(transportName, "transportName");
        // The payload array is kept as given, not copied.
        this.payload = Objects.requireNonNull(payload, "payload");
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        // Copying into a LinkedHashMap keeps insertion order and detaches the map from the
        // caller's. Null metadata throws here.
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }

    /** A builder that starts from this event; its build() adds the metadata put into it. */
    public ComponentContext toBuilder() {
        return new ComponentContext(this);
    }

    /** A copy with the extra metadata; a name already present takes the new value. */
    public EventInternal withMetadata(Map<String, String> extra) {
        Map<String, String> merged = new LinkedHashMap<>(metadata);
        // Replaced names keep their first position, so {a=1} merged with {a=2, b=3} gives {a=2,
        // b=3}.
        merged.putAll(extra);
        return new EventInternal(transportName, payload, eventMillis, uptimeMillis, code, merged);
    }
}
