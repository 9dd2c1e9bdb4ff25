// Stand-in for Sentry class TracingUtils: puts a propagation context (or its next span) on a scope.
package io.sentry.util;

import io.sentry.IScope;
import io.sentry.PropagationContext;

public final class TracingUtils {
    private TracingUtils() {
    }

    // Called with the scope's current context: the scope continues its trace with a new span id.
    public static void continueTraceWithNewSpan(IScope scope, PropagationContext context) {
        scope.setPropagationContext(new PropagationContext(context.traceId, new PropagationContext().spanId));
    }

    public static void setPropagationContext(IScope scope, PropagationContext context) {
        scope.setPropagationContext(context);
    }
}
