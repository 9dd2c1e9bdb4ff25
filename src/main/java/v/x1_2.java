package v;

import b0.n2_2;

/** An open capture session and its configuration. */
public final class x1_2 {
    public final n2_2 o_3;

    public x1_2(n2_2 config) {
        this.o_3 = config;
    }
}
