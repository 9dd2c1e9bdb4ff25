/*
 * A one-method sink for layout values, which arrive untyped as Object, one call per value.
 */
package layout;

/** Receives each window layout value. */
public interface LayoutCallback {

    void accept(Object value);
}
