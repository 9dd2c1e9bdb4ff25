/*
 * Stateless RTSP syntax helpers. The METHODS list fixes the method ids, so methodName,
 * parseMethod, parseList and serialize all agree on them. stripCredentials and parseCredentials
 * split a URI's user info off, parseAuthChallenge reads the server's challenge, and
 * AuthChallenge.authorization answers it for each request.
 */
package rtsp;

import android.net.Uri;

import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ListBuilder;

import parser.ProtocolException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RTSP 1.0 message syntax: start lines, method ids, credentials and authentication. */
public final class RtspMessages {
    /**
     * Group 1 is the status code and group 2 the reason: "RTSP/1.0 401 Unauthorized" gives 401 and
     * Unauthorized.
     */
    public static final Pattern RESPONSE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /**
     * Group 1 is the method and group 2 the URI, which may be empty.
     */
    public static final Pattern REQUEST_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** Session id, then an optional ";timeout=seconds". */
    public static final Pattern SESSION_PATTERN = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    public static final String HEADER_SEPARATOR = "\r\n";

    private static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest)\\s+(.+)", Pattern.CASE_INSENSITIVE);
    /**
     * A quoted value lands in group 2 and may contain commas or spaces; a bare value lands in
     * group 3 and ends at a comma or whitespace.
     */
    private static final Pattern PARAM = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))");

    /** Method ids 1 to 12, in alphabetical order of their names. */
    private static final List<String> METHODS = List.of("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    private RtspMessages() {}

    /**
     * Id 0, the empty placeholder, is refused just like ids past the end.
     */
    public static String methodName(int method) {
        if (method < 1 || method >= METHODS.size()) {
            throw new IllegalArgumentException("Unknown RTSP method " + method);
        }
        return METHODS.get(method);
    }

    /** The id of a request method name; an unknown name is refused. */
    public static int parseMethod(String method) {
        // indexOf gives -1 for unknown names and 0 for the empty string, and both are refused.
        // Matching is case-sensitive, so "options" fails.
        int id = METHODS.indexOf(method);
        if (id < 1) {
            throw new IllegalArgumentException("Unsupported RTSP method " + method);
        }
        return id;
    }

    /** The method ids of a Public header such as "OPTIONS, DESCRIBE"; unknown names are left out. */
    public static ImmutableArrayList parseList(String header) {
        ListBuilder builder = ImmutableList.builder();
        if (header != null) {
            for (String name : header.split(",")) {
                // "OPTIONS, DESCRIBE, FOO" gives [4, 2]; trim allows spaces after commas, and ids
                // 0 and -1 are skipped.
                int id = METHODS.indexOf(name.trim());
                if (id > 0) {
                    builder.add(id);
                }
            }
        }
        return builder.build();
    }

    /** A WWW-Authenticate value: "Basic realm=..." (mechanism 1) or "Digest realm=..., nonce=..." (2). */
    public static AuthChallenge parseAuthChallenge(String header) throws ProtocolException {
        Matcher matcher = CHALLENGE.matcher(header.trim());
        if (!matcher.matches()) {
            throw ProtocolException.create("Invalid WWW-Authenticate header " + header, null);
        }
        // The pattern admits only Basic and Digest, in any case, so anything that is not Basic
        // here is Digest.
        AuthChallenge challenge = new AuthChallenge(matcher.group(1).equalsIgnoreCase("Basic") ? 1 : 2);
        Matcher param = PARAM.matcher(matcher.group(2));
        while (param.find()) {
            // realm="media", nonce=ab12 gives realm media and nonce ab12; quotes are removed and
            // unrecognized names are skipped.
            String value = param.group(2) != null ? param.group(2) : param.group(3);
            switch (param.group(1).toLowerCase(Locale.US)) {
                case "realm": challenge.realm = value; break;
                case "nonce": challenge.nonce = value; break;
                case "opaque": challenge.opaque = value; break;
                default: break;
            }
        }
        // Basic needs a realm, and Digest needs a realm and a nonce; opaque is always optional.
        if (challenge.realm == null || (challenge.mechanism == 2 && challenge.nonce == null)) {
            throw ProtocolException.create("Incomplete WWW-Authenticate header " + header, null);
        }
        return challenge;
    }

    /** The URI without its user info. */
    public static Uri stripCredentials(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** {user, password} from the URI's "user:password" user info, or null when there is none. */
    public static String[] parseCredentials(Uri uri) {
        String userInfo = uri.getUserInfo();
        // The split is at the first colon, so the password may contain colons; user info without a
        // colon gives null.
        int colon = userInfo == null ? -1 : userInfo.indexOf(':');
        return colon < 0 ? null : new String[] {userInfo.substring(0, colon), userInfo.substring(colon + 1)};
    }

    /** The lines of a request: start line, one "Name: value" per header value, a blank line, the body. */
    public static List<String> serialize(PendingRequest request) {
        List<String> lines = new ArrayList<>();
        lines.add(methodName(request.method) + " " + request.uri + " RTSP/1.0");
        // Headers follow the map's key order, with one line per value when a name repeats.
        Iterator<String> names = request.headers.map.map.keySet().unmodifiableIterator();
        while (names.hasNext()) {
            String name = names.next();
            for (Object value : request.headers.map.getAll(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        return lines;
    }

    public static final class AuthChallenge {
        public final int mechanism;
        public String realm;
        public String nonce;
        public String opaque;

        public AuthChallenge(int mechanism) {
            this.mechanism = mechanism;
        }

        /** The Authorization value answering this challenge for one request. */
        public String authorization(String[] credentials, Uri uri, int method) {
            // Expects a two-element {user, password} array of the kind parseCredentials returns.
            String user = credentials[0];
            if (mechanism == 1) {
                // Basic is the Base64 of user:password, encoded as ISO-8859-1 bytes.
                return "Basic " + Base64.getEncoder().encodeToString((user + ":" + credentials[1]).getBytes(StandardCharsets.ISO_8859_1));
            }
            // Digest without qop takes the MD5 of user:realm:password, joins it with the nonce and
            // the MD5 of method:uri, and hashes that result again; the uri given here is also
            // written into the header.
            String response = md5(md5(user + ":" + realm + ":" + credentials[1]) + ":" + nonce + ":" + md5(methodName(method) + ":" + uri));
            return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                    user, realm, nonce, uri, response) + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
                // A BigInteger with signum 1 stays non-negative, and %032x restores the leading
                // zeros it would drop, so the result is always 32 hex digits.
                return String.format(Locale.US, "%032x", new java.math.BigInteger(1, digest));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
