package e5;

import source.PeriodKey;

/** Identifies a media period in the queue. */
public final class z_2 extends PeriodKey {
    public z_2(Object periodUid, long windowSequenceNumber) {
        super(periodUid, -1, -1, windowSequenceNumber);
    }
}
