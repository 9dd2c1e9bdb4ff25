package c4;

/** A star rating out of maxStars; starRating is -1 when unrated. */
public final class x1_2 extends u1_2 {
    public final int maxStars;
    public final float starRating;

    public x1_2(int maxStars) {
        this.maxStars = maxStars;
        this.starRating = -1.0f;
    }

    public x1_2(float starRating, int maxStars) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
