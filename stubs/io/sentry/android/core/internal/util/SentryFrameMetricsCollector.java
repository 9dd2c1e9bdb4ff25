// Stand-in for Sentry Android class SentryFrameMetricsCollector: keeps the logger it reports with.
package io.sentry.android.core.internal.util;

import io.sentry.ILogger;

public class SentryFrameMetricsCollector {
    public ILogger logger;

    public static void setLogger(SentryFrameMetricsCollector collector, ILogger logger) {
        collector.logger = logger;
    }
}
