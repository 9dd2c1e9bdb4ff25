/*
 * Key for component lookups that compares and hashes on the Class alone, so two keys for the same
 * type match in maps.
 */
package components;

/** A component type as looked up in a container; equal by type. */
public final class Qualified {
    public final Class type;

    private Qualified(Class type) {
        this.type = type;
    }

    public static Qualified unqualified(Class type) {
        return new Qualified(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && type.equals(((Qualified) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
