// Stand-in for Sentry Android Replay class c_2: throw helpers (d wrong argument, e registration error as IOException, k unsupported status) and a holder whose n picks the reported value.
package io.sentry.android.replay.capture;

import java.io.IOException;

public final class c_2 {
    public final int n;

    public c_2(int n) {
        this.n = n;
    }

    // an argument of the wrong kind, e.g. a template with another type URL
    public static void d(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    // The IOException leaves undeclared, as callers that return a result cannot declare it.
    public static void e(String error) {
        c_2.<RuntimeException>sneakyThrow(new IOException(error));
    }

    public static void k() {
        throw new IllegalArgumentException("Unsupported status code");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
