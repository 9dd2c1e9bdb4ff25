package transport.scheduling;

import transport.persistence.MainExecutor;

/** Uploads stored events: eventStore holds them, metricsStore counts what was dropped. */
public final class Uploader {
    public final MainExecutor eventStore;
    public final MainExecutor metricsStore;

    public Uploader(MainExecutor eventStore, MainExecutor metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
