package b6;

import android.util.SparseBooleanArray;

/** A set of int flags, such as the ids of the events sent in one iteration. */
public final class f_2 {
    private final SparseBooleanArray flags;

    public f_2(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean a(int flag) {
        return flags.get(flag);
    }
}
