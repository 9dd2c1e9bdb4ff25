// Stand-in for Sentry class SentryLevel: the severity of events and log lines.
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
