/*
 * Builds a PeriodKey from just a period uid and a window sequence number.
 */
package e5;

import source.PeriodKey;

/** Identifies a media period in the queue. */
public final class MediaPeriodId extends PeriodKey {
    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        super(periodUid, -1, -1, windowSequenceNumber);
    }
}
