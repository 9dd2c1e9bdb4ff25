/*
 * Holds a global, mutable debug switch read as a static field.
 */
package config;

public final class DebugConfig {
    /** Print stack traces of failures that are otherwise only replied as null. */
    public static boolean showLog;

    private DebugConfig() {}
}
