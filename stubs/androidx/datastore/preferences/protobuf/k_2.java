// Stand-in for androidx datastore protobuf class k_2: the RTSP playback failure that a session reports.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public final class k_2 extends IOException {
    public k_2(String message) {
        super(message);
    }

    public k_2(Throwable cause) {
        super(cause);
    }
}
