package o7;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An unmodifiable list over an array. */
public final class o0_2 extends AbstractList<Object> implements RandomAccess {
    public static final o0_2 r = new o0_2(new Object[0]);

    private final Object[] items;

    public o0_2(Object[] items) {
        this.items = items;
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
