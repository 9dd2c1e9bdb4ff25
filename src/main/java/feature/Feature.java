/*
 * An immutable name and version pair; toString joins them, so new Feature("x", 3) prints x(3).
 */
package feature;

/** A named API feature with the version a client needs. */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "(" + version + ")";
    }
}
