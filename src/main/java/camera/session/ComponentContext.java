/*
 * Serves as a type-keyed component registry or, when built from an event, as a metadata collector
 * whose build returns that event with the gathered metadata.
 */
package camera.session;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import transport.runtime.EventInternal;

/**
 * Two roles: a container that hands out components by type, and the builder of an event being
 * rebuilt with extra metadata (EventInternal.toBuilder()).
 */
public final class ComponentContext {
    private final Map<Class<?>, Object> components = new HashMap<>();
    /**
     * LinkedHashMap keeps metadata in put order; a repeated name overwrites its earlier value in
     * place.
     */
    private final Map<String, String> metadata = new LinkedHashMap<>();
    private final EventInternal event;

    public ComponentContext() {
        this.event = null;
    }

    public ComponentContext(EventInternal event) {
        this.event = event;
    }

    public ComponentContext add(Class<?> type, Object component) {
        components.put(type, component);
        return this;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public ComponentContext put(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventInternal build() {
        // Requires the event constructor; the no-argument constructor leaves event null.
        return event.withMetadata(metadata);
    }
}
