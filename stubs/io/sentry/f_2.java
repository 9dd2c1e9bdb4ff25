// Stand-in for Sentry's throw helpers f: each throws the exception its message stands for.
package io.sentry;

public final class f_2 {
    private f_2() {
    }

    // A state that does not allow the call.
    public static void b(String message) {
        throw new IllegalStateException(message);
    }

    // A required value is null.
    public static void d(String message) {
        throw new NullPointerException(message);
    }

    // An argument that does not fit.
    public static void e(String message) {
        throw new IllegalArgumentException(message);
    }
}
