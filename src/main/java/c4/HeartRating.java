/*
 * The no-argument constructor gives an unrated rating with heart false; the boolean constructor
 * gives a rated one with the given heart.
 */
package c4;

/** A heart rating: unrated, or hearted or not. */
public final class HeartRating extends Rating {
    public final boolean rated;
    public final boolean heart;

    public HeartRating() {
        this.rated = false;
        this.heart = false;
    }

    public HeartRating(boolean heart) {
        this.rated = true;
        this.heart = heart;
    }
}
