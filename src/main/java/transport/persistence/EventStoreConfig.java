/*
 * Holds one immutable limit. The constructor accepts any int, including zero and negatives.
 */
package transport.persistence;

/** Limits of the event store: at most loadBatchSize events are loaded at once. */
public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
