package o7;

public final class o_2 {
    private o_2() {
    }

    /** The head of a non-empty list. */
    public static Object i(c0_2 list) {
        return list.get(0);
    }
}
