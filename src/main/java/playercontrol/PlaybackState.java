package playercontrol;

/** A playback state passed on to the player's listeners; the caller supplies it. */
public interface PlaybackState {
}
