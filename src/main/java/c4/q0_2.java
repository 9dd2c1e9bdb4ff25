package c4;

/** A heart rating: unrated, or hearted or not. */
public final class q0_2 extends u1_2 {
    public final boolean rated;
    public final boolean heart;

    public q0_2() {
        this.rated = false;
        this.heart = false;
    }

    public q0_2(boolean heart) {
        this.rated = true;
        this.heart = heart;
    }
}
