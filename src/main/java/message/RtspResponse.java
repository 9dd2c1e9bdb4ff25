/*
 * Builds, tracks and resends RTSP requests for one RtspSession, or holds the parts of a reply. As
 * a sender it numbers requests from number and stores each one in the session's pending map under
 * its CSeq. It then writes the request through the session callback and keeps it, so authenticate
 * can repeat it after a challenge. A request from createRequest is only tracked or written once
 * send is called.
 */
package message;

import android.net.Uri;

import builder.HeadersBuilder;

import collect.ExtraHeaders;

import common.Assertions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rtsp.PendingRequest;
import rtsp.RtspHeaders;
import rtsp.RtspMessages;
import rtsp.RtspSession;

/**
 * An RTSP message holder in two roles. As a session's request sender, data is the session and
 * number the next CSeq. As a reply, number is the status, headers the RtspHeaders and data the body.
 */
public final class RtspResponse {
    /**
     * Untyped: an RtspSession in the sender role and a body in the reply role; the casts below
     * fail if the object is used in the wrong role.
     */
    public Object data;
    /**
     * Starts at 0; each createRequest uses the current value and then advances it, so requests get
     * 0, 1 and 2 in the order they are built.
     */
    public int number;
    public Object headers;
    /**
     * Set by send; authenticate requires it.
     */
    public PendingRequest lastRequest;

    /**
     * Reply role: the fields are filled in afterwards.
     */
    public RtspResponse() {}

    public RtspResponse(RtspSession session) {
        data = session;
    }

    /** A request with the common headers, the answer to a known challenge, and the extra headers. */
    public PendingRequest createRequest(int method, String sessionId, ExtraHeaders extra, Uri uri) {
        RtspSession session = (RtspSession) data;
        // Post-increment: this request takes the current number and the next one gets number + 1,
        // even if this request is never sent.
        HeadersBuilder builder = new HeadersBuilder(session.userAgent, number++, sessionId);
        // Both the challenge and the credentials must be present; if either is missing, the
        // request goes out without Authorization.
        if (session.challenge != null && session.credentials != null) {
            builder.add("Authorization", session.challenge.authorization(session.credentials, uri, method));
        }
        // The extra headers are added after the common ones.
        builder.addAll(extra);
        // Requests built here always have an empty body.
        return new PendingRequest(uri, method, new RtspHeaders(builder), "");
    }

    /** Keeps the request under its CSeq until the reply comes, and writes it out; a SETUP sets state 0. */
    public void send(PendingRequest request) {
        RtspSession session = (RtspSession) data;
        // The CSeq header written by the builder is read back as an int; a missing or non-numeric
        // value throws NumberFormatException.
        int cseq = Integer.parseInt(request.headers.get("CSeq"));
        // Two live requests with the same CSeq fail this check, so each number can be outstanding
        // only once.
        Assertions.checkState(session.pending.get(cseq) == null);
        // Registered before the bytes reach the callback, so the entry exists as soon as the
        // request leaves.
        session.pending.put(cseq, request);
        if (request.method == 10) {
            session.state = 0;
        }
        session.callback.onResponse(RtspMessages.serialize(request));
        // Recorded last, so a request that fails any step above never becomes the one authenticate
        // repeats.
        lastRequest = request;
    }

    /** Sends the last request again with a new CSeq and the Authorization for the challenge. */
    public void authenticate() {
        // Valid only after at least one send.
        Assertions.checkState(lastRequest != null);
        // LinkedHashMap keeps the copied headers in their original order.
        Map<String, String> extra = new LinkedHashMap<>();
        Iterator<String> names = lastRequest.headers.map.map.keySet().unmodifiableIterator();
        while (names.hasNext()) {
            String name = names.next();
            // These four are produced again by createRequest, from the builder arguments and the
            // challenge, so copying them would repeat them with stale values.
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                extra.put(name, lastRequest.headers.get(name));
            }
        }
        RtspSession session = (RtspSession) data;
        // Uses the session's current sessionId rather than the one the old request carried. send
        // makes the retried request the new lastRequest, so a second call repeats it again with
        // yet another CSeq.
        send(createRequest(lastRequest.method, session.sessionId, ExtraHeaders.copyOf(extra), lastRequest.uri));
    }
}
