/*
 * Null-safe equality: areEqual(null, null) is true, areEqual(null, "a") false.
 */
package kotlinutil;

public final class Equality {

    private Equality() {}

    // equals that accepts nulls on either side.
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
