// Stand-in for Sentry class HintUtils: fallbacks for a hint that is not of the expected type.
package io.sentry.util;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class HintUtils {
    public interface SentryHintFallback {
        void accept(Object hint, Class expected);
    }

    public interface SentryNullableConsumer {
        void accept(Object value);
    }

    private HintUtils() {
    }

    // Logs that the hint is not of the expected type.
    public static void logNotInstanceOf(ILogger logger, Object hint, Class expected) {
        logger.log(SentryLevel.DEBUG, "%s is not %s", hint == null ? "null" : hint.getClass().getName(), expected.getName());
    }

    // The consumer gets the hint only when it has the expected type, otherwise null.
    public static void acceptInstanceOrNull(SentryNullableConsumer consumer, Object hint, Class expected) {
        consumer.accept(expected.isInstance(hint) ? hint : null);
    }
}
