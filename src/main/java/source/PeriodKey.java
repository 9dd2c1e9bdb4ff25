/*
 * Value type for a timeline period: the uid, the ad position and the window sequence number. Two
 * keys are equal when all four fields match, and the hash uses the same four fields, so the type
 * can serve as a hash-map key.
 */
package source;

import java.util.Objects;

/** Identifies a period of a timeline, and an ad in it when the ad indices are set. */
public class PeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;

    public PeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public boolean isAd() {
        // Tests only the group index, where -1 means content; adIndexInAdGroup is not checked.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, so a MediaPeriodId and a PeriodKey with the same
        // fields are equal.
        if (!(o instanceof PeriodKey)) {
            return false;
        }
        PeriodKey other = (PeriodKey) o;
        // A null periodUid throws NullPointerException here.
        return periodUid.equals(other.periodUid) && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup && windowSequenceNumber == other.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal keys always hash alike.
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
    }
}
