/*
 * Wraps the header map of one message. Callers read headers by name through get, which first
 * normalizes the name against the table of known RTSP header names. RtspMessages.serialize
 * iterates the same map to write the headers back out.
 */
package rtsp;

import builder.HeadersBuilder;

import collect.HeaderMap;
import collect.ImmutableList;

/** The headers of one RTSP message. Names are normalized, so get("cseq") finds "CSeq". */
public final class RtspHeaders {
    private static final String[] KNOWN = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
    };

    public final HeaderMap map;

    public RtspHeaders(HeadersBuilder builder) {
        // The map is built from the builder's collected values.
        map = new HeaderMap(builder.values);
    }

    /** The standard spelling of a known header name, whatever its case; other names as given. */
    public static String normalize(String name) {
        // A linear, case-insensitive scan of the table: "content-type" gives "Content-Type", while
        // "X-Foo" comes back unchanged.
        for (String known : KNOWN) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    /** The last value of the header, or null. */
    public String get(String name) {
        ImmutableList values = map.getAll(normalize(name));
        // With repeated values the last one wins, so two Session values "a" and "b" give "b"; a
        // header with no values gives null rather than an exception.
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }
}
