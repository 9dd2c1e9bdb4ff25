/*
 * Registry.release writes the released flag while holding the registry's lock.
 */
package registry;

/** A value kept in a registry; releasing it closes what it wraps once. */
public final class RegistryValue {
    public final Object value;
    public boolean released;

    public RegistryValue(Object value) {
        this.value = value;
    }
}
