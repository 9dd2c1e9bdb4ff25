/*
 * Builds an ordered multimap of RTSP headers. Each name is trimmed and normalized by RtspHeaders,
 * each value is trimmed, and values under a repeated name gather in one list. The three-argument
 * constructor adds the usual message headers, and both addAll methods feed raw lines or a map
 * through the same add path.
 */
package builder;

import rtsp.RtspHeaders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collects RTSP header values under their normalized names, in the order added. */
public final class HeadersBuilder {
    public final Map<String, List<String>> values;

    public HeadersBuilder(int capacity) {
        values = new LinkedHashMap<>(capacity);
    }

    /** The common headers of a message: User-Agent, CSeq and, when there is one, Session. */
    public HeadersBuilder(String userAgent, int cseq, String sessionId) {
        this(4);
        if (userAgent != null) {
            add("User-Agent", userAgent);
        }
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public HeadersBuilder add(String name, String value) {
        // computeIfAbsent keeps a name at the place of its first add, so a repeated header adds to
        // that list and does not move.
        values.computeIfAbsent(RtspHeaders.normalize(name.trim()), k -> new ArrayList<>()).add(value.trim());
        return this;
    }

    /** Adds "Name: value" lines; a line without a colon is skipped. */
    public HeadersBuilder addAll(List<?> lines) {
        for (Object line : lines) {
            // An element that is not a String makes the cast throw ClassCastException.
            String text = (String) line;
            int colon = text.indexOf(':');
            // A test of colon > 0 also skips a line that starts with a colon, which would give an
            // empty name. For example, "CSeq: 3" splits into "CSeq" and " 3", and add trims the
            // value to "3".
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
        return this;
    }

    public HeadersBuilder addAll(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }
}
