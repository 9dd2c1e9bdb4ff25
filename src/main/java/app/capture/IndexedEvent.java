/*
 * Carries one player event kind with its value and delivers it to a PlaybackHost listener.
 */
package app.capture;

import playback.PlaybackHost;
import playercontrol.PlaybackState;

/** A player event for one listener; kind 10 is a playback state change. */
public final class IndexedEvent {
    public final int kind;
    public final Object value;

    public IndexedEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public void invoke(PlaybackHost.Listener listener) {
        // Any kind but 10 throws, so only playback state changes are delivered, and value must
        // then be a PlaybackState or the cast fails.
        if (kind != 10) {
            throw new IllegalArgumentException("Unknown event kind: " + kind);
        }
        listener.onPlaybackStateChanged((PlaybackState) value);
    }
}
