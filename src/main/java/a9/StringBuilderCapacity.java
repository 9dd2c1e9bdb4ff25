/*
 * Computes StringBuilder capacities.
 */
package a9;

public final class StringBuilderCapacity {
    private StringBuilderCapacity() {
    }

    /** A StringBuilder capacity: the count so far plus the length of the text. */
    public static int addLength(int count, String text) {
        // String.valueOf turns null into "null", so addLength(10, null) gives 14 instead of
        // throwing.
        return count + String.valueOf(text).length();
    }
}
