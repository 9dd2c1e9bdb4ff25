// Stand-in for an obfuscated class of androidx.datastore.preferences.protobuf that the RTSP code uses as its playback failure: the IOException a session reports.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public final class RtspPlaybackException extends IOException {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
