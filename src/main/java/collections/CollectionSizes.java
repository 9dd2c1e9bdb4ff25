/*
 * Turns an expected entry count into a hash capacity; negative counts throw, and counts from 1 <<
 * 30 up return Integer.MAX_VALUE.
 */
package collections;

public final class CollectionSizes {

    private CollectionSizes() {}

    // A hash capacity that holds expectedSize entries without rehashing at the default load factor.
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Example: 12 gives 12 / 0.75 + 1 = 17, and the cast drops any fraction.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
