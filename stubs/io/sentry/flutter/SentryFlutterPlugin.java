// Stand-in for Sentry Flutter class SentryFlutterPlugin: its companion sets a context value on a scope.
package io.sentry.flutter;

import io.sentry.IScope;

public class SentryFlutterPlugin {
    public static final class Companion {
        private Companion() {
        }

        // Static, so the callers may call it through a null Companion reference.
        public static void setContexts(String key, Object value, IScope scope) {
            scope.setContexts(key, value);
        }
    }
}
