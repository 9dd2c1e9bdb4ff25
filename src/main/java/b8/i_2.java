package b8;

import d0.p_2;

import java.util.Objects;

/** A source that holds the value it provides. */
public final class i_2 implements p_2 {
    public final e0_2 b;

    public i_2(e0_2 b) {
        this.b = b;
    }

    /** A provided value must not be null. */
    public static void m0(Object value) {
        Objects.requireNonNull(value, "Cannot provide a null value");
    }
}
