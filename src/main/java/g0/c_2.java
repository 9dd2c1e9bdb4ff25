package g0;

import b0.w_2;

/** A capture result stored by a processor until it is used. */
public final class c_2 {
    public final w_2 a;

    public c_2(w_2 result) {
        this.a = result;
    }
}
