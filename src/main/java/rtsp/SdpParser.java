/*
 * Reads an SDP body one line at a time and fills a SessionDescription. Each line must have the
 * "x=value" shape. A "v=" line must be 0. Each "m=" line opens a new Media, and the "a=" lines
 * that follow attach to it. All other line types are skipped. Because "a=" lines go wherever the
 * last "m=" points, attributes before the first "m=" become session-level.
 */
package rtsp;

import parser.ProtocolException;

/** Parses an SDP body line by line ("x=value"); "a=name:value" goes to the session or current media. */
public final class SdpParser {
    private SdpParser() {}

    public static SessionDescription parse(String body) throws ProtocolException {
        SessionDescription description = new SessionDescription();
        SessionDescription.Media current = null;
        boolean version = false;
        // Splits on LF with an optional CR before it, so both CRLF and bare-LF bodies work. A null
        // body throws NullPointerException.
        for (String raw : body.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            // The line is already trimmed. It needs a lowercase type letter and at least one
            // character after "=", so "v=" alone and "V=0" are both rejected.
            if (line.length() < 3 || line.charAt(1) != '=' || line.charAt(0) < 'a' || line.charAt(0) > 'z') {
                throw ProtocolException.create("Malformed SDP line: " + line, null);
            }
            String value = line.substring(2).trim();
            switch (line.charAt(0)) {
                case 'v':
                    if (!value.equals("0")) {
                        throw ProtocolException.create("SDP version " + value, null);
                    }
                    // Only presence is tracked, so a repeated "v=0" line is accepted.
                    version = true;
                    break;
                case 'm': {
                    // The value needs four whitespace-separated fields. For example, "video 0
                    // RTP/AVP 96" gives type video, port 0, protocol RTP/AVP and payload type 96.
                    // Payload types after the fourth field are dropped.
                    String[] parts = value.split("\\s+");
                    try {
                        current = new SessionDescription.Media(parts[0], Integer.parseInt(parts[1]), parts[2], Integer.parseInt(parts[3]));
                    } catch (RuntimeException e) {
                        throw ProtocolException.create("Malformed SDP media line: " + line, e);
                    }
                    description.media.add(current);
                    break;
                }
                case 'a': {
                    // Splits at the first colon. For example, "rtpmap:96 H264/90000" gives name
                    // rtpmap and value "96 H264/90000". A bare flag like "recvonly" gets an empty
                    // value, and a repeated name replaces the earlier value.
                    int colon = value.indexOf(':');
                    String name = colon < 0 ? value : value.substring(0, colon);
                    (current == null ? description.attributes : current.attributes).put(name, colon < 0 ? "" : value.substring(colon + 1));
                    break;
                }
                default:
                    // Origin, session name, timing, connection and the other lines are not needed here.
                    break;
            }
        }
        // Checked only after every line is read, so the version line may appear anywhere in the
        // body.
        if (!version) {
            throw ProtocolException.create("Missing SDP version line", null);
        }
        return description;
    }
}
