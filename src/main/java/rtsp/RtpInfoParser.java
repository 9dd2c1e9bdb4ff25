package rtsp;

import android.net.Uri;

import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ListBuilder;

import parser.ProtocolException;

/** Reads an RTP-Info header: per track its URL, first sequence number and RTP timestamp. */
public final class RtpInfoParser {
    private RtpInfoParser() {}

    public static final class Timing {
        public Uri uri;
        public int sequenceNumber = -1;
        public long rtpTimestamp = -1;
    }

    /** Entries are split at commas, fields at semicolons; every entry needs url, seq and rtptime. */
    public static ImmutableArrayList parse(String header, Uri sessionUri) throws ProtocolException {
        ListBuilder builder = ImmutableList.builder();
        for (String entry : header.split(",")) {
            Timing timing = new Timing();
            for (String field : entry.split(";")) {
                // The limit of 2 keeps any further '=' inside the value. A field with no '=' fails
                // on pair[1] with an index exception, which the catch below wraps with the field
                // text as the message.
                String[] pair = field.split("=", 2);
                try {
                    switch (pair[0].trim()) {
                        case "url": timing.uri = resolve(pair[1].trim(), sessionUri); break;
                        // An unparsable or out-of-int-range number throws NumberFormatException,
                        // which is wrapped the same way.
                        case "seq": timing.sequenceNumber = Integer.parseInt(pair[1].trim()); break;
                        case "rtptime": timing.rtpTimestamp = Long.parseLong(pair[1].trim()); break;
                        default: throw ProtocolException.create(field, null);
                    }
                } catch (RuntimeException e) {
                    throw ProtocolException.create(field, e);
                }
            }
            // The -1 defaults mark fields that were never seen, so an entry missing url, seq or
            // rtptime is refused as a whole; explicitly negative numbers are refused too.
            if (timing.uri == null || timing.sequenceNumber < 0 || timing.rtpTimestamp < 0) {
                throw ProtocolException.create(entry, null);
            }
            builder.add(timing);
        }
        return builder.build();
    }

    /** A relative track URL is taken below the session URI. */
    static Uri resolve(String url, Uri base) {
        Uri uri = Uri.parse(url);
        if (uri.isAbsolute()) {
            return uri;
        }
        String root = base.toString();
        return Uri.parse(root.endsWith("/") || url.startsWith("/") ? root + url : root + "/" + url);
    }
}
