/*
 * Appends non-null items into a growing array and builds immutable lists from a copy of it.
 */
package collect;

import java.util.Arrays;

/** Collects items in order; build() gives an immutable copy, so the builder can go on. */
public class ListBuilder {
    Object[] contents;
    int size;

    public ListBuilder(int capacity) {
        // A capacity of zero or less becomes 1, so the doubling in add always grows the array.
        contents = new Object[Math.max(capacity, 1)];
    }

    public ListBuilder add(Object item) {
        if (item == null) {
            throw new NullPointerException("null item");
        }
        if (size == contents.length) {
            // Doubles the capacity when the array is full, e.g. a full array of 4 grows to 8.
            contents = Arrays.copyOf(contents, size * 2);
        }
        contents[size++] = item;
        return this;
    }

    public ImmutableArrayList build() {
        return size == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(Arrays.copyOf(contents, size));
    }
}
