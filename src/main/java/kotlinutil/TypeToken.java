/*
 * Wraps a Class; cast throws ClassCastException on a mismatch and lets null through, and toString
 * gives the class name.
 */
package kotlinutil;

/** A runtime class used to check and cast values handed in untyped. */
public final class TypeToken {

    public final Class type;

    public TypeToken(Class type) {
        this.type = type;
    }

    public Object cast(Object value) {
        return type.cast(value);
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
