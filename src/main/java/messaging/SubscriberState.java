/*
 * Decides readiness from two fields, under the object's own lock.
 */
package messaging;

/**
 * Auto-init state of a messaging subscriber: an explicit setting wins, otherwise the
 * data-collection default decides whether the subscriber is ready.
 */
public final class SubscriberState {
    public final Object messaging;
    /**
     * Null means no explicit choice was made, so the answer falls back to dataCollectionDefault.
     */
    public Boolean autoInitEnabled;
    public boolean dataCollectionDefault;

    public SubscriberState(Object messaging, boolean dataCollectionDefault) {
        this.messaging = messaging;
        this.dataCollectionDefault = dataCollectionDefault;
    }

    public synchronized boolean isReady() {
        // An explicit FALSE wins even when the default is true; with null and a default of true,
        // the result is true.
        return autoInitEnabled != null ? autoInitEnabled : dataCollectionDefault;
    }
}
