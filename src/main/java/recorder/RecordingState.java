/*
 * Retries of the video setup go through setupVideo, which forwards to the VideoSetup strategy
 * unless cancelled is set. cancelled is volatile, so a cancel from another thread is seen by the
 * next retry. frameConfig, videoConfig and retryCount are plain mutable fields that nothing here
 * reads.
 */
package recorder;

import core.VideoConfig;
import session.FrameConfig;

/** The recorder's video setup: what to retry, where, and whether the recording was cancelled. */
public final class RecordingState {
    public interface VideoSetup {
        void setupVideo(FrameConfig frameConfig, VideoConfig videoConfig);
    }

    public final Recorder recorder;
    public final VideoSetup setup;
    public FrameConfig frameConfig;
    public VideoConfig videoConfig;
    public volatile boolean cancelled;
    public int retryCount;

    public RecordingState(Recorder recorder, VideoSetup setup) {
        this.recorder = recorder;
        this.setup = setup;
    }

    // A retry that arrives after cancellation does nothing.
    public void setupVideo(FrameConfig frameConfig, VideoConfig videoConfig) {
        if (!cancelled) {
            setup.setupVideo(frameConfig, videoConfig);
        }
    }
}
