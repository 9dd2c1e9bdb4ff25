/*
 * An immutable snapshot of what the player is playing, with positions in microseconds. A change
 * means building a new instance and passing it to PlaybackHost.updatePlaybackInfo, so listeners
 * can compare the old and new objects; this class never inspects trackGroups.
 */
package playback;

import source.MediaPeriodId;

/** What the player is playing: timeline, period, positions and tracks. */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    /** The position asked for in the period (a seek target), in microseconds. */
    public final long requestedPositionUs;
    public final long positionUs;
    public final Object trackGroups;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long positionUs, Object trackGroups) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
        this.trackGroups = trackGroups;
    }
}
