// Stand-in for Sentry class PropagationContext: trace and span ids carried to outgoing requests.
package io.sentry;

import java.util.UUID;

public final class PropagationContext {
    public final String traceId;
    public final String spanId;

    public PropagationContext() {
        this(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    public PropagationContext(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }
}
