/*
 * An immutable reference from a listener back to its PlaybackHost.
 */
package playback;

/** Lets a listener reach the player it belongs to. */
public final class PlayerHandle {
    public final PlaybackHost player;

    public PlayerHandle(PlaybackHost player) {
        this.player = player;
    }
}
