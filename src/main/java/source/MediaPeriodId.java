/*
 * A PeriodKey under a media-source type name. It adds no fields and keeps PeriodKey's equality and
 * hash.
 */
package source;

/** The period key of a media source; the ad indices are -1 for a content period. */
public final class MediaPeriodId extends PeriodKey {

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
    }
}
