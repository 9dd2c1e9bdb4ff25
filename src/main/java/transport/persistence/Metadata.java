/*
 * A name/value pair compared by value. equals calls name.equals and value.equals, so a null field
 * throws there, and hashCode uses the same two fields.
 */
package transport.persistence;

import java.util.Objects;

/** One name/value pair attached to a stored event. */
public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Metadata && ((Metadata) o).name.equals(name) && ((Metadata) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
