/*
 * An array-backed unmodifiable list with a shared empty instance.
 */
package o7;

/** An unmodifiable list over a copy of an array; EMPTY is the empty one. */
public final class UnmodifiableArrayList extends UnmodifiableList {
    public static final UnmodifiableArrayList EMPTY = new UnmodifiableArrayList(new Object[0]);

    public UnmodifiableArrayList(Object[] items) {
        // The superclass clones the array, so the caller may reuse it afterwards.
        super(items);
    }
}
