package c4;

/** A period of a timeline; g sets all its fields. */
public final class c2_2 implements i_2 {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs = -9223372036854775807L;
    public long positionInWindowUs;
    public f5.b_2 adPlaybackState = f5.b_2.s;
    public boolean isPlaceholder;

    public c2_2 g(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
            f5.b_2 adPlaybackState, boolean isPlaceholder) {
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
