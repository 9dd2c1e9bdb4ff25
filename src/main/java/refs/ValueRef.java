/*
 * The value field is public, mutable and unsynchronized, and starts as null.
 */
package refs;

/** A mutable box that a callback fills in. */
public final class ValueRef {
    public Object value;
}
