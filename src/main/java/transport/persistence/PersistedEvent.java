/*
 * Ties a loaded event to its row id in the events table. loadEvents sets the context to the one it
 * queried, not one rebuilt from the row.
 */
package transport.persistence;

import transport.runtime.EventInternal;
import transport.runtime.TransportContext;

/** An event as stored: its row id, its transport context and the event. */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
