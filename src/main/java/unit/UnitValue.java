/*
 * Gives Java callers the single Kotlin Unit instance, for code that must return Unit.
 */
package unit;

public final class UnitValue {

    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;

    private UnitValue() {}
}
