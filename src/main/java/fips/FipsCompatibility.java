/*
 * Gates algorithms by level against a process-wide flag.
 */
package fips;

/** Decides whether an algorithm may run; useOnlyFips restricts the process to FIPS algorithms. */
public final class FipsCompatibility {
    // the level of an algorithm that is not FIPS approved (AES-CMAC)
    public static final int ALGORITHM_NOT_FIPS = 1;

    /**
     * Volatile, so a flag flipped on one thread is seen by checks on others.
     */
    public static volatile boolean useOnlyFips;

    private FipsCompatibility() {
    }

    public static boolean isCompatible(int level) {
        // Example: level 1 with useOnlyFips off gives true; turning the flag on makes it false.
        return level == ALGORITHM_NOT_FIPS && !useOnlyFips;
    }
}
