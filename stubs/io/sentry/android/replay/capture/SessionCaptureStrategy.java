// Stand-in for Sentry replay class SessionCaptureStrategy: sets its replay id on a scope.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import io.sentry.protocol.SentryId;

public class SessionCaptureStrategy {
    public SentryId currentReplayId = new SentryId();

    public static void setScopeReplayId(SessionCaptureStrategy strategy, IScope scope) {
        scope.setReplayId(strategy.currentReplayId);
    }
}
