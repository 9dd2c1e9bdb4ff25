package source;

/** The period key of a media source. */
public final class MediaPeriodId extends PeriodKey {

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        super(periodUid, -1, -1, windowSequenceNumber);
    }
}
