package collect;

import java.util.Collection;

/** An immutable list. copyOf and builder() give the array-backed ItemFactory. */
public abstract class ImmutableLists extends ItemList {
    public static final ImmutableListBuilder DEFAULT_BUILDER = new ImmutableListBuilder(0);

    public static ListBuilder builder() {
        return new ImmutableListBuilder(4);
    }

    public static ImmutableLists copyOf(Collection<?> items) {
        if (items instanceof ItemFactory) {
            return (ItemFactory) items;
        }
        return ItemFactory.ofFresh(items.toArray());
    }
}
