/*
 * Wraps a SparseBooleanArray of event ids and exposes them by position.
 */
package media;

import android.util.SparseBooleanArray;

/** The set of event ids raised together; get(i) is the i-th id. */
public final class PlayerEvents {
    public final SparseBooleanArray flags;

    public PlayerEvents(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int get(int index) {
        // SparseBooleanArray keeps its keys in ascending order, so index 0 is the smallest id;
        // keys mapped to false still count.
        return flags.keyAt(index);
    }
}
