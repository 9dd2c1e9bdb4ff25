/*
 * Immutable video encoder settings for a recording: MIME type, frame width and height, and
 * bitrate, all set once in the constructor.
 */
package core;

/** Video encoder settings of a recording. */
public final class VideoConfig {
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;

    public VideoConfig(String mimeType, int width, int height, int bitrate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }
}
