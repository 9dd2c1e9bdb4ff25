/*
 * One shared symbol, so every holder compares its stored value against the same object.
 */
package flowinternal;

import common.NullSymbol;

public final class NullSymbols {

    // Stored by state holders in place of a null value.
    public static final NullSymbol nullValue = new NullSymbol("NULL");

    private NullSymbols() {}
}
