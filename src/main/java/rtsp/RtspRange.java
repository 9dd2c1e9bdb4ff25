/*
 * Parses an npt Range value into millisecond bounds. A value that does not match, a non-numeric
 * bound, or an end before the start throws ProtocolException with the value as the message. NONE
 * is the open range starting at 0.
 */
package rtsp;

import media.util.MediaUtil;

import parser.ProtocolException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A Range header in normal play time: start and end in milliseconds (end MediaUtil.TIME_UNSET when open). */
public final class RtspRange {
    public static final RtspRange NONE = new RtspRange(0, MediaUtil.TIME_UNSET);

    /**
     * Group 1 is the start, either digits and dots or "now", and group 2 is the optional end; a
     * single space is allowed on each side of the dash.
     */
    private static final Pattern NPT = Pattern.compile("npt=([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long start;
    public final long end;

    public RtspRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /** "npt=now-" starts at 0; "npt=1.5-20" is 1500 to 20000 ms. */
    public static RtspRange parse(String value) throws ProtocolException {
        Matcher matcher = NPT.matcher(value.trim());
        try {
            if (matcher.matches()) {
                // Seconds are scaled to milliseconds and rounded to the nearest: "0.0004" gives 0
                // and "2.5" gives 2500. The pattern accepts "1.2.3", which parseDouble rejects,
                // and the catch wraps that as the cause.
                long start = matcher.group(1).equals("now") ? 0 : Math.round(Double.parseDouble(matcher.group(1)) * 1000);
                long end = matcher.group(2) == null ? MediaUtil.TIME_UNSET : Math.round(Double.parseDouble(matcher.group(2)) * 1000);
                // An open end skips the order check, while "npt=20-10" falls through to the
                // ProtocolException after the try.
                if (end == MediaUtil.TIME_UNSET || end >= start) {
                    return new RtspRange(start, end);
                }
            }
        } catch (NumberFormatException e) {
            throw ProtocolException.create(value, e);
        }
        throw ProtocolException.create(value, null);
    }
}
