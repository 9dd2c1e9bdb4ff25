/*
 * A mutable period record that can be reused. Its fields start with the duration unset and
 * AdPlaybackState.NONE, and set overwrites all seven at once and returns this.
 */
package c4;

/** A period of a timeline; set(...) sets all its fields. */
public final class Period implements Bundleable {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs = media.util.MediaUtil.TIME_UNSET;
    public long positionInWindowUs;
    public f5.AdPlaybackState adPlaybackState = f5.AdPlaybackState.NONE;
    public boolean isPlaceholder;

    /**
     * Every field is overwritten, so a reused Period keeps nothing from its earlier use.
     */
    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
            f5.AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
