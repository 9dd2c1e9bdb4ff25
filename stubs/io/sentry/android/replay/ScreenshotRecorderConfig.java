// Stand-in for Sentry replay class ScreenshotRecorderConfig: size and rate of replay screenshots.
package io.sentry.android.replay;

public final class ScreenshotRecorderConfig {
    public final int width;
    public final int height;
    public final int frameRate;

    public ScreenshotRecorderConfig(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}
