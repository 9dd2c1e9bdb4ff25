/*
 * Holds two event stores, which may be the same instance, and does no work with them itself.
 */
package transport.scheduling;

import transport.persistence.SQLiteEventStore;

/** Uploads stored events: eventStore holds them, metricsStore counts what was dropped. */
public final class Uploader {
    public final SQLiteEventStore eventStore;
    public final SQLiteEventStore metricsStore;

    public Uploader(SQLiteEventStore eventStore, SQLiteEventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
