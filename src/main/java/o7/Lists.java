/*
 * Static list helpers.
 */
package o7;

public final class Lists {
    private Lists() {
    }

    /** The head of a non-empty list. */
    public static Object first(UnmodifiableList list) {
        // An empty list throws ArrayIndexOutOfBoundsException from get.
        return list.get(0);
    }
}
