package request;

import recorder.RecordingState;

/** A request to retry the recorder's video setup. */
public final class Request2 {
    public final RecordingState recordingState;

    public Request2(RecordingState recordingState) {
        this.recordingState = recordingState;
    }
}
