/*
 * Base for the immutable lists, with factories; the builder starts with room for four items.
 */
package collect;

import java.util.Collection;

/** An immutable list. copyOf and builder() give the array-backed ImmutableArrayList. */
public abstract class ImmutableList extends ItemList {
    public static ListBuilder builder() {
        return new ImmutableListBuilder(4);
    }

    public static ImmutableList copyOf(Collection<?> items) {
        // An ImmutableArrayList cannot change, so it is returned as is; other collections are
        // copied through toArray.
        if (items instanceof ImmutableArrayList) {
            return (ImmutableArrayList) items;
        }
        return ImmutableArrayList.ofFresh(items.toArray());
    }
}
