/*
 * Parallel arrays of period uids and positions, with a lookup by uid.
 */
package playback;

/** Periods by uid, each with its start position in its window. */
public class Timeline {
    private final Object[] periodUids;
    private final long[] positionsInWindowUs;

    public Timeline(Object[] periodUids, long[] positionsInWindowUs) {
        // The arrays must have the same length; they are kept by reference, not copied.
        if (periodUids.length != positionsInWindowUs.length) {
            throw new IllegalArgumentException("One position per period");
        }
        this.periodUids = periodUids;
        this.positionsInWindowUs = positionsInWindowUs;
    }

    public int getPeriodCount() {
        return periodUids.length;
    }

    public boolean isEmpty() {
        return periodUids.length == 0;
    }

    /**
     * A linear scan where the first match wins; it fills and returns the caller's period so a
     * scratch object like PlaybackHost.period can be reused. With uids ["a","b"] and positions [0,
     * 5000], looking up "b" sets positionInWindowUs to 5000.
     */
    public PeriodPosition getPeriodByUid(Object uid, PeriodPosition period) {
        for (int i = 0; i < periodUids.length; i++) {
            if (periodUids[i].equals(uid)) {
                period.uid = uid;
                period.positionInWindowUs = positionsInWindowUs[i];
                return period;
            }
        }
        // An unknown or null uid throws rather than returning null.
        throw new IllegalArgumentException("No period with uid " + uid);
    }

    /**
     * Package-private accessors that PlaylistTimeline uses to copy periods.
     */
    Object uidAt(int index) {
        return periodUids[index];
    }

    long positionAt(int index) {
        return positionsInWindowUs[index];
    }
}
