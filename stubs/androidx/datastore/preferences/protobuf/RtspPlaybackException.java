// Stand-in for androidx datastore protobuf class RtspPlaybackException: the RTSP playback failure that a session reports.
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
