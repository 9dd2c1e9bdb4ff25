/*
 * A mutable batch of pending playback changes built up before it is applied; every field except
 * playbackInfo starts at 0 or false.
 */
package playback;

/** A batch of playback changes from the playback thread, applied by DispatchTask 18. */
public final class PlaybackInfoUpdate {
    public PlaybackInfo playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
