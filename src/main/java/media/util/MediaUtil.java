/*
 * Stateless static helpers for integer rounding, clamping and conversion between milliseconds and
 * microseconds.
 */
package media.util;

import android.os.Build;

/** Numeric and time-unit helpers; unset times (Long.MIN_VALUE and Long.MIN_VALUE + 1) pass through. */
public final class MediaUtil {

    /**
     * Read once, when the class loads.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** The "time unset" value. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    private MediaUtil() {}

    public static int ceilDivide(int numerator, int denominator) {
        // Rounds up for a non-negative numerator and a positive denominator: 7 and 2 give (7+1)/2
        // = 4, and 6 and 2 give 7/2 = 3.
        return (numerator + denominator - 1) / denominator;
    }

    public static long clamp(long value, long min, long max) {
        // If min exceeds max, the result is min: value 7 with min 10 and max 5 gives max(10, 5) =
        // 10.
        return Math.max(min, Math.min(value, max));
    }

    public static long msToUs(long timeMs) {
        // Both sentinels come back unchanged so they stay recognisable; 1500 ms becomes 1500000
        // us.
        return timeMs == TIME_UNSET || timeMs == TIME_END_OF_SOURCE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        // Integer division truncates toward zero, so 1999 us gives 1 ms.
        return timeUs == TIME_UNSET || timeUs == TIME_END_OF_SOURCE ? timeUs : timeUs / 1000;
    }
}
