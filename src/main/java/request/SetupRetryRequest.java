/*
 * Carries the recording state whose setupVideo the retry calls; once that state is cancelled, the
 * retry does nothing.
 */
package request;

import recorder.RecordingState;

/** A request to retry the recorder's video setup. */
public final class SetupRetryRequest {
    public final RecordingState recordingState;

    public SetupRetryRequest(RecordingState recordingState) {
        this.recordingState = recordingState;
    }
}
