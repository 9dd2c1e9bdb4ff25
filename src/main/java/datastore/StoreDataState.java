/*
 * Holds a value read from or written to the store with the version it belongs to. Two such states
 * are equal only when both version and value match, with Objects.equals letting null values match,
 * and hashCode mixes the same two fields.
 */
package datastore;

import java.util.Objects;

/** Data read or written at a version. */
public final class StoreDataState extends StoreState {

    public final Object value;

    public StoreDataState(Object value, int version) {
        super(version);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StoreDataState
                && ((StoreDataState) o).version == version
                && Objects.equals(((StoreDataState) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, version);
    }

    @Override
    public String toString() {
        return "Data(" + value + ", version=" + version + ")";
    }
}
