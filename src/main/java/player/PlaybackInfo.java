package player;

/** The playback details reported to a controller's listener; the caller supplies them. */
public interface PlaybackInfo {
}
