/*
 * Reports the fixed duration it was built with, and isSeekable answers false whatever that
 * duration is.
 */
package extract;

/** A seek map for a stream that can only be read from its start. */
public final class UnseekableMap implements SeekMap {
    private final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
