package e5;

import c4.i_2;
import c4.p0_2;

/** A group of formats of the same content; n is their count. */
public final class f1_2 implements i_2 {
    public final String id;
    public final p0_2[] formats;
    public final int n;

    public f1_2(String id, p0_2... formats) {
        this.id = id;
        this.formats = formats;
        this.n = formats.length;
    }
}
