package c4;

/** A player listener. */
public interface PlayerListener {
    /** A playback error happened. */
    void onPlayerError(PlaybackException error);

    /** The first frame was rendered. */
    void onRenderedFirstFrame();
}
