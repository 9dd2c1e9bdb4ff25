/*
 * Collects a call's features, operation and method key in public fields, then freezes them into an
 * immutable Call record.
 */
package api.calls;

import feature.Feature;

import java.util.concurrent.Callable;

/** Builds an API call: the features it needs, the operation that answers it, a method key. */
public final class CallBuilder {
    public Feature[] features;
    public Callable<?> operation;
    public int methodKey;

    public static CallBuilder builder() {
        return new CallBuilder();
    }

    /**
     * Fields never set reach the Call as null or 0, and the features array is shared, not copied.
     */
    public Call build() {
        return new Call(features, operation, methodKey);
    }

    public record Call(Feature[] features, Callable<?> operation, int methodKey) {
    }
}
