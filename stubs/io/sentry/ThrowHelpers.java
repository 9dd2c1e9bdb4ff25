// Stand-in for an obfuscated class of io.sentry: throw helpers, each throwing the exception its message stands for.
package io.sentry;

public final class ThrowHelpers {
    private ThrowHelpers() {
    }

    // A state that does not allow the call.
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    // A required value is null.
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    // An argument that does not fit.
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
