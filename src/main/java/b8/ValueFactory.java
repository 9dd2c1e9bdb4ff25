/*
 * Has one method that turns a ValueSource into a ProvidedValue.
 */
package b8;

import d0.ValueSource;

/** Provides a value from a source. */
public interface ValueFactory {
    ProvidedValue provide(ValueSource source);
}
