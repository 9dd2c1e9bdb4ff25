package b6;

import android.util.SparseBooleanArray;

/**
 * One listener of a listener set: the listener (a), the ids of events it got this iteration (b),
 * whether it is owed an end-of-iteration call (c) and whether it is released (d).
 */
public final class l_2 {
    /** Collects event ids; b() gives them as flags. */
    public static final class Flags {
        public final SparseBooleanArray ids = new SparseBooleanArray();

        public void a(int id) {
            ids.append(id, true);
        }

        public f_2 b() {
            return new f_2(ids.clone());
        }
    }

    public final Object a;
    public final Flags b = new Flags();
    public boolean c;
    public boolean d;

    public l_2(Object listener) {
        this.a = listener;
    }
}
