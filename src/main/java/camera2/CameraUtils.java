/*
 * Converts stored state values to zero-based indexes, e.g. stored 3 gives 2; a stored zero throws
 * as null.
 */
package camera2;

/** Helpers for states stored as ordinal + 1 (0 stands for null). */
public final class CameraUtils {
    private CameraUtils() {
    }

    // The position of a state in its declaration order.
    public static int indexOf(int state) {
        if (state == 0) {
            throw new NullPointerException("state is null");
        }
        return state - 1;
    }
}
