/*
 * A key object that carries a reference to a SubscriberState.
 */
package messaging;

/** Key of a subscriber entry; it carries the subscriber's state. */
public final class SubscriberKey {
    public final SubscriberState state;

    public SubscriberKey(SubscriberState state) {
        this.state = state;
    }
}
