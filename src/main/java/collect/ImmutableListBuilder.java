/*
 * A ListBuilder subtype whose build results are ImmutableArrayList lists.
 */
package collect;

/** The ImmutableList builder, sized for the expected number of items. */
public final class ImmutableListBuilder extends ListBuilder {
    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }
}
