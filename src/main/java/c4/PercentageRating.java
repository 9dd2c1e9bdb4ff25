/*
 * The no-argument constructor stores the unrated marker -1; the float constructor stores its value
 * unchecked, so -1 can also arrive that way.
 */
package c4;

/** A percentage rating; -1 when unrated. */
public final class PercentageRating extends Rating {
    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    public PercentageRating(float percent) {
        this.percent = percent;
    }
}
