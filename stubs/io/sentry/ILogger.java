// Stand-in for Sentry interface ILogger: the SDK's diagnostic logger.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);
}
