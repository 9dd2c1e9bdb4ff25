// Stand-in for an obfuscated class of io.sentry.android.replay.capture: throw helpers (illegalArgument, ioException for registration errors, unsupportedStatus) and a holder whose variant picks the reported value.
package io.sentry.android.replay.capture;

import java.io.IOException;

public final class ErrorHelpers {
    public final int variant;

    public ErrorHelpers(int variant) {
        this.variant = variant;
    }

    // an argument of the wrong kind, e.g. a template with another type URL
    public static void illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    // The IOException leaves undeclared, as callers that return a result cannot declare it.
    public static void ioException(String error) {
        ErrorHelpers.<RuntimeException>sneakyThrow(new IOException(error));
    }

    public static void unsupportedStatus() {
        throw new IllegalArgumentException("Unsupported status code");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
