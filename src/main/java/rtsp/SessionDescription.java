/*
 * Holds what SdpParser keeps from an SDP body: session attributes and the media sections in body
 * order, each with its own attribute map. The collections are public and mutable, and the parser
 * fills them as it reads.
 */
package rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed SDP body: session attributes ("a=" lines before the first "m=") and media sections. */
public final class SessionDescription {
    /**
     * Insertion-ordered: a repeated name keeps its first position but takes the last value.
     */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Media> media = new ArrayList<>();

    /** One "m=" section with its own attributes. */
    public static final class Media {
        public final String mediaType;
        public final int port;
        public final String transportProtocol;
        /**
         * Only the first payload type from the media line is kept.
         */
        public final int payloadType;
        public final Map<String, String> attributes = new LinkedHashMap<>();

        public Media(String mediaType, int port, String transportProtocol, int payloadType) {
            this.mediaType = mediaType;
            this.port = port;
            this.transportProtocol = transportProtocol;
            this.payloadType = payloadType;
        }
    }
}
