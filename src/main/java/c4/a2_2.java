package c4;

/** A thumbs rating: unrated, or thumbs up or down. */
public final class a2_2 extends u1_2 {
    public final boolean rated;
    public final boolean thumbsUp;

    public a2_2() {
        this.rated = false;
        this.thumbsUp = false;
    }

    public a2_2(boolean thumbsUp) {
        this.rated = true;
        this.thumbsUp = thumbsUp;
    }
}
