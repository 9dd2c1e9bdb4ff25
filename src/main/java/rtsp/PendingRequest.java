/*
 * An immutable record of a sent request: the target URI, the method id from the RtspMessages
 * table, the headers and the body. RtspMessages.serialize turns it back into lines.
 */
package rtsp;

import android.net.Uri;

/** A request sent to the server and kept, by CSeq, until its reply arrives. */
public final class PendingRequest {
    public final Uri uri;
    public final int method;
    public final RtspHeaders headers;
    public final String body;

    public PendingRequest(Uri uri, int method, RtspHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
