/*
 * Wraps one ProvidedValue as a ValueSource and offers a static check that throws
 * NullPointerException with a fixed message.
 */
package b8;

import d0.ValueSource;

import java.util.Objects;

/** A source that holds the value it provides. */
public final class FixedValueSource implements ValueSource {
    public final ProvidedValue value;

    public FixedValueSource(ProvidedValue value) {
        this.value = value;
    }

    /** A provided value must not be null. */
    public static void checkProvidedNotNull(Object value) {
        Objects.requireNonNull(value, "Cannot provide a null value");
    }
}
