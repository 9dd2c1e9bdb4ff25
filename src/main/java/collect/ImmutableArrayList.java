/*
 * An immutable list over an array it takes without copying; callers must hand it an array no one
 * else changes.
 */
package collect;

/** The array-backed immutable list; EMPTY is the shared empty one. */
public class ImmutableArrayList extends ImmutableList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);

    private final Object[] items;

    ImmutableArrayList(Object[] items) {
        this.items = items;
    }

    /** The array is taken as it is, so it must be a fresh one no one else holds. Nulls are refused. */
    static ImmutableArrayList ofFresh(Object[] items) {
        // Empty input returns the shared EMPTY instead of a new list.
        if (items.length == 0) {
            return EMPTY;
        }
        // Scans every item so that a null is reported with its index, e.g. at index 2.
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return new ImmutableArrayList(items);
    }

    @Override
    public Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
