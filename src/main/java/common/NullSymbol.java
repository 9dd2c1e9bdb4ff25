/*
 * Marks null slots with a named object and turns the marker back into null.
 */
package common;

/** A named marker that stands in for null where null cannot be stored. */
public final class NullSymbol {

    public final String symbol;

    public NullSymbol(String symbol) {
        this.symbol = symbol;
    }

    // The value with this marker turned back into null.
    public Object unbox(Object value) {
        // This is an identity test, so only this very instance becomes null, not another marker
        // with the same symbol.
        return value == this ? null : value;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
