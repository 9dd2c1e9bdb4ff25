/*
 * The one-argument constructor keeps maxStars and marks the rating unrated with -1; the
 * two-argument constructor stores both values unchecked, for example (3.5f, 5).
 */
package c4;

/** A star rating out of maxStars; starRating is -1 when unrated. */
public final class StarRating extends Rating {
    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public StarRating(float starRating, int maxStars) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
