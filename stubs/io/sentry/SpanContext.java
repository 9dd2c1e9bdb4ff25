// Stand-in for Sentry class SpanContext: the operation and trace id of a span.
package io.sentry;

public final class SpanContext {
    public final String operation;
    public final String traceId;

    public SpanContext(String operation, String traceId) {
        this.operation = operation;
        this.traceId = traceId;
    }
}
