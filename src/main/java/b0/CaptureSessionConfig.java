/*
 * Wraps one repeating capture configuration, whose callbacks and tag bundle are kept as given.
 */
package b0;

import java.util.List;

/** A session configuration and its repeating capture configuration. */
public final class CaptureSessionConfig {
    /** The capture callbacks and the tag bundle of a capture configuration. */
    public static final class Config {
        public final List<CameraCaptureCallback> captureCallbacks;
        public final Object tagBundle;

        public Config(List<CameraCaptureCallback> callbacks, Object tagBundle) {
            // The list is kept by reference, so later changes the caller makes to it show through
            // here.
            this.captureCallbacks = callbacks;
            this.tagBundle = tagBundle;
        }
    }

    public final Config repeatingCaptureConfig;

    public CaptureSessionConfig(Config config) {
        this.repeatingCaptureConfig = config;
    }
}
