/*
 * Pairs an int tag with an untyped value, both fixed at construction.
 */
package holder;

/** A value kept with the tag it was stored under (13: secret key bytes). */
public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
