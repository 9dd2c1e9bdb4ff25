// Stand-in for Sentry Flutter class SentryFlutterReplayRecorder: keeps the recorder config; reads a scope's replay id.
package io.sentry.flutter;

import io.sentry.IScope;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import refs.ValueRef;

public class SentryFlutterReplayRecorder {
    public ScreenshotRecorderConfig config;

    public static void readReplayId(ValueRef ref, IScope scope) {
        ref.value = scope.getReplayId();
    }

    public static void setConfig(SentryFlutterReplayRecorder recorder, ScreenshotRecorderConfig config) {
        recorder.config = config;
    }
}
