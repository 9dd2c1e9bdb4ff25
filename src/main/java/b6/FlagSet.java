/*
 * Wraps a SparseBooleanArray as a read-only set of flags.
 */
package b6;

import android.util.SparseBooleanArray;

/** A set of int flags, such as the ids of the events sent in one iteration. */
public final class FlagSet {
    private final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        // SparseBooleanArray.get returns false for a key it does not hold, so an unknown flag
        // reads as not contained.
        return flags.get(flag);
    }
}
