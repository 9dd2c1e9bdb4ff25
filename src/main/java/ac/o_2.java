package ac;

/** A player operation did not finish in time. */
public final class o_2 extends RuntimeException {
    public o_2(String message) {
        super(message);
    }
}
