/*
 * Dispatches one analytics event to a listener by its numeric kind. invoke casts the listener to
 * the nested interface, so a listener of any other type fails with ClassCastException, and an
 * unknown kind throws IllegalArgumentException.
 */
package playercontrol;

/** An analytics event for one listener: kind 28 video disabled, 29 audio disabled. */
public final class EventCall {

    public interface Listener {
        void onVideoDisabled(Object eventTime);

        void onAudioDisabled(Object eventTime);
    }

    public final int kind;

    public EventCall(int kind) {
        this.kind = kind;
    }

    public void invoke(Object eventTime, Object listener) {
        switch (kind) {
            case 28:
                ((Listener) listener).onVideoDisabled(eventTime);
                return;
            case 29:
                ((Listener) listener).onAudioDisabled(eventTime);
                return;
            default:
                throw new IllegalArgumentException("Unknown event kind: " + kind);
        }
    }
}
