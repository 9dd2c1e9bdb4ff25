/*
 * Holds the map of requests currently in flight, keyed for deduplication.
 */
package messaging;

import collection.PendingMap;

/** Keeps one request in flight per key; guard pendingRequests with the deduplicator's lock. */
public final class RequestDeduplicator {
    public final PendingMap pendingRequests = new PendingMap();
}
