// Stand-in for Sentry class SentryId: a 32-digit hex id (event, replay).
package io.sentry.protocol;

import java.util.UUID;

public final class SentryId {
    private final String id;

    public SentryId() {
        this(UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Kept unchecked; Sentry's SentryId rejects strings not 32 or 36 characters long.
     */
    public SentryId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && ((SentryId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
