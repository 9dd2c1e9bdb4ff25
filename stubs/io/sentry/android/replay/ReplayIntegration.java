// Stand-in for Sentry replay class ReplayIntegration: stopRecording() stops the recording.
package io.sentry.android.replay;

public class ReplayIntegration {
    public boolean recording;

    public static void stopRecording(ReplayIntegration integration) {
        integration.recording = false;
    }
}
