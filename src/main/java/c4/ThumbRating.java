/*
 * Works like HeartRating: the no-argument constructor is unrated with thumbsUp false, and the
 * boolean constructor is rated with the given direction.
 */
package c4;

/** A thumbs rating: unrated, or thumbs up or down. */
public final class ThumbRating extends Rating {
    public final boolean rated;
    public final boolean thumbsUp;

    public ThumbRating() {
        this.rated = false;
        this.thumbsUp = false;
    }

    public ThumbRating(boolean thumbsUp) {
        this.rated = true;
        this.thumbsUp = thumbsUp;
    }
}
