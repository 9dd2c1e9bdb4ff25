/*
 * A fixed list over a private copy of an array; AbstractList supplies iteration and makes add, set
 * and remove throw UnsupportedOperationException.
 */
package o7;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An unmodifiable list. */
public class UnmodifiableList extends AbstractList<Object> implements RandomAccess {
    private final Object[] items;

    public UnmodifiableList(Object... items) {
        // A shallow copy: the elements are shared, but later writes to the caller's array do not
        // show up here.
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
