/*
 * Holds fixed live playback targets: a target offset, a minimum offset and a maximum offset in
 * milliseconds, and a minimum and a maximum speed. UNSET holds every marker value at once.
 */
package c4;

import media.util.MediaUtil;

/** Live playback targets; MediaUtil.TIME_UNSET and -Float.MAX_VALUE mean unset. */
public final class LiveConfiguration implements Bundleable {
    public static final LiveConfiguration UNSET = new LiveConfiguration(MediaUtil.TIME_UNSET, MediaUtil.TIME_UNSET,
            MediaUtil.TIME_UNSET, -Float.MAX_VALUE, -Float.MAX_VALUE);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    /**
     * The values are stored as given; nothing checks that the minimum is at most the target or
     * that the target is at most the maximum.
     */
    public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
            float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
