package collect;

import java.util.Arrays;

/** The array-backed immutable list; EMPTY is the shared empty one. */
public class ItemFactory extends ImmutableLists {
    public static final ItemFactory EMPTY = new ItemFactory(new Object[0]);

    private final Object[] items;

    ItemFactory(Object[] items) {
        this.items = items;
    }

    /** The array is copied, so later changes to it do not reach the list. Nulls are refused. */
    public static ItemFactory of(Object... items) {
        if (items.length == 0) {
            return EMPTY;
        }
        Object[] copy = Arrays.copyOf(items, items.length, Object[].class);
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return new ItemFactory(copy);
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
