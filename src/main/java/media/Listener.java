package media;

import android.util.SparseBooleanArray;

/** The set of event ids raised together; get(i) is the i-th id. */
public final class Listener {
    public final SparseBooleanArray flags;

    public Listener(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
