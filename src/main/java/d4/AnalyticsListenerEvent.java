/*
 * Delivers one analytics event to a listener by kind; Listener's methods default to doing nothing,
 * so listeners implement only the events they want.
 */
package d4;

/** An analytics event for one listener: kind 22 player released, 23 bandwidth estimate. */
public final class AnalyticsListenerEvent implements b6.ListenerEvent {
    public interface Listener {
        default void onPlayerReleased() {
        }

        default void onBandwidthEstimate() {
        }
    }

    public final int kind;

    public AnalyticsListenerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 22:
                ((Listener) listener).onPlayerReleased();
                return;
            case 23:
                ((Listener) listener).onBandwidthEstimate();
                return;
            // The constructor accepts an unknown kind, which fails only when invoke runs.
            default:
                throw new IllegalArgumentException("Unknown event kind: " + kind);
        }
    }
}
