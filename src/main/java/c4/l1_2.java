package c4;

/** A percentage rating; -1 when unrated. */
public final class l1_2 extends u1_2 {
    public final float percent;

    public l1_2() {
        this.percent = -1.0f;
    }

    public l1_2(float percent) {
        this.percent = percent;
    }
}
