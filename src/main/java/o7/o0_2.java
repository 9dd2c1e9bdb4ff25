package o7;

/** An unmodifiable list over a copy of an array; r is the empty one. */
public final class o0_2 extends c0_2 {
    public static final o0_2 r = new o0_2(new Object[0]);

    public o0_2(Object[] items) {
        super(items);
    }
}
