/*
 * Drives an RtspSession through request and reply exchanges with no network. Requests leave
 * through the session's sender into the sent list, while server replies arrive as line lists
 * passed to DispatchTask kind 26 with an RtspClient. The session and playback listeners record the
 * timeline, the play start, the RTP-Info timings and any error messages into fields the tests
 * assert on. A reply must carry the CSeq of the last request, so each test sends before it
 * receives. Keep-alive timing and posted delivery are driven by idling Robolectric's main looper.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SessionInfoListener;

import callback.Callback;
import client.RtspClient;
import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ExtraHeaders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rtsp.RtpInfoParser;
import rtsp.RtspRange;
import rtsp.RtspSession;
import rtsp.RtspWriter;

@RunWith(RobolectricTestRunner.class)
public class RtspTest {
    /**
     * Each entry is one outgoing message with its lines joined by "|", so the closing empty line
     * shows up as a trailing "||".
     */
    final List<String> sent = new ArrayList<>();
    final List<String> errors = new ArrayList<>();
    RtspRange range;
    ImmutableArrayList tracks;
    long playUs = -1;
    ImmutableList timings;

    /**
     * The URI carries user info; the expected request lines show that it is left out of every
     * request URI.
     */
    final RtspSession s = new RtspSession(Uri.parse("rtsp://u:p@host/cam"), "ua", new SessionInfoListener() {
        public void onSessionTimelineRequestFailed(String message, Throwable cause) { errors.add(message); }
        public void onSessionTimelineUpdated(RtspRange r, ImmutableArrayList t) { range = r; tracks = t; }
    }, new RtspSession.PlaybackListener() {
        public void onPlay(long startUs, ImmutableList t) { playUs = startUs; timings = t; }
        public void onPlaybackError(IOException e) { errors.add(e.getMessage()); }
    }, lines -> sent.add(String.join("|", (List<String>) lines)), new Handler(Looper.getMainLooper()));

    private void send(int method, ExtraHeaders extra) {
        // Builds from the session's current id and source URI, so a stored session id or a
        // redirect shows up in later requests.
        s.sender.send(s.sender.createRequest(method, s.sessionId, extra, s.sourceUri));
    }

    /** A message from the server, its CSeq the last one sent. */
    private void receive(String first, String... rest) {
        // sender.number is the next CSeq to hand out, so number - 1 matches the request just sent:
        // the first request uses 0, the reply carries 0, and the next request is CSeq 1.
        List<String> lines = new ArrayList<>(List.of(first, "CSeq: " + (s.sender.number - 1)));
        lines.addAll(List.of(rest));
        new DispatchTask(26, new RtspClient(s), ImmutableList.copyOf(lines)).run();
    }

    private String last() {
        return sent.get(sent.size() - 1);
    }

    @Test
    public void describeReplyGivesRangeAndTracks() {
        // The leading empty string is the blank line that ends the headers; the SDP body declares
        // a 0 to 10 range and one H264 video track controlled as track1.
        String[] sdp = {"", "v=0", "a=range:npt=0-10", "m=video 0 RTP/AVP 96", "a=rtpmap:96 H264/90000", "a=control:track1"};
        send(2, ExtraHeaders.DEFAULT);
        receive("RTSP/1.0 200 OK", sdp);
        // The npt end of 10 is reported as 10000, a value in milliseconds.
        assertEquals(10000, range.end);
        // The track control is resolved against the session URI, which has no user info.
        assertEquals(Uri.parse("rtsp://host/cam/track1"), ((RtspSession.Track) tracks.get(0)).uri);
        assertTrue(s.tracksReady);
        send(2, ExtraHeaders.DEFAULT);
        // An unreadable range gives "SDP format error."; the next reply, with only an application
        // media line, gives "No playable track."
        receive("RTSP/1.0 200 OK", "", "v=0", "a=range:npt=x");
        send(2, ExtraHeaders.DEFAULT);
        receive("RTSP/1.0 200 OK", "", "v=0", "m=application 0 RTP/AVP 96");
        assertEquals(List.of("SDP format error.", "No playable track."), errors);
    }

    @Test
    public void optionsReplySendsDescribeOnlyWhenPublic() {
        send(4, ExtraHeaders.DEFAULT);
        // Public lists DESCRIBE, so this reply triggers a DESCRIBE carrying the next CSeq.
        receive("RTSP/1.0 200 OK", "Public: OPTIONS, DESCRIBE", "");
        assertEquals("DESCRIBE rtsp://host/cam RTSP/1.0|User-Agent: ua|CSeq: 1||", last());
        send(4, ExtraHeaders.DEFAULT);
        receive("RTSP/1.0 200 OK", "Public: OPTIONS, SETUP", "");
        // The three entries are OPTIONS, DESCRIBE and OPTIONS; no second DESCRIBE follows because
        // this Public header lacks it.
        assertEquals(3, sent.size());
        assertEquals(List.of("DESCRIBE not supported."), errors);
    }

    @Test
    public void setupReplyKeepsSessionAndPlays() {
        send(10, ExtraHeaders.of("Transport", "RTP/AVP;unicast"));
        // The parameters after ";" in the Session header are dropped, which leaves the id "abc".
        receive("RTSP/1.0 200 OK", "Session: abc;timeout=60", "Transport: RTP/AVP;unicast", "");
        assertEquals("abc", s.sessionId);
        assertEquals(1, s.state);
        // After SETUP, the PLAY request carries the session id and a range starting at 0.000.
        assertEquals("PLAY rtsp://host/cam RTSP/1.0|User-Agent: ua|CSeq: 1|Session: abc|Range: npt=0.000-||", last());
        send(10, ExtraHeaders.DEFAULT);
        // This reply lacks a Transport header, so the session fails with the message checked
        // below.
        receive("RTSP/1.0 200 OK", "Session: abc", "");
        assertTrue(errors.get(0).endsWith("Missing mandatory session or transport header"));
    }

    @Test
    public void playReplyStartsKeepAliveAndTellsListener() {
        // State 1 is the value a SETUP reply leaves, as the previous test shows, so a PLAY can be
        // sent.
        s.state = 1;
        send(6, ExtraHeaders.DEFAULT);
        // npt 1.5 becomes 1500000 microseconds, and RTP-Info yields a timing with sequence number
        // 5.
        receive("RTSP/1.0 200 OK", "Range: npt=1.5-", "RTP-Info: url=track1;seq=5;rtptime=100", "");
        assertEquals(1500000, playUs);
        assertEquals(5, ((RtpInfoParser.Timing) timings.get(0)).sequenceNumber);
        assertEquals(2, s.state);
        // After 29 seconds only the PLAY has been sent; one more second produces the OPTIONS
        // keep-alive, so it fires at 30 seconds of looper time.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(1, sent.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(last().startsWith("OPTIONS rtsp://host/cam RTSP/1.0|User-Agent: ua|CSeq: 1|"));
    }

    @Test
    public void pauseReplyReplaysPendingSeek() {
        s.state = 2;
        // While playing, seekTo sends a PAUSE first and keeps 5000 as a pending position.
        s.seekTo(5000);
        assertTrue(last().startsWith("PAUSE "));
        // The PAUSE reply drops the state back to 1 and sends PLAY from the pending position,
        // written as npt 5.000.
        receive("RTSP/1.0 200 OK", "");
        assertEquals(1, s.state);
        assertTrue(last().startsWith("PLAY ") && last().contains("|Range: npt=5.000-|"));
    }

    @Test
    public void unauthorizedReplyResendsWithCredentials() {
        send(2, ExtraHeaders.DEFAULT);
        // A 401 with WWW-Authenticate makes the session resend the DESCRIBE with a Basic
        // Authorization header and a fresh CSeq.
        receive("RTSP/1.0 401 Unauthorized", "WWW-Authenticate: Basic realm=\"cam\"", "");
        assertEquals("DESCRIBE rtsp://host/cam RTSP/1.0|User-Agent: ua|CSeq: 1|Authorization: Basic dTpw||", last());
        // authenticated is cleared so the second 401 takes the same path, and its missing header
        // now fails the session.
        s.authenticated = false;
        receive("RTSP/1.0 401 Unauthorized", "");
        assertTrue(errors.get(0).endsWith("Missing WWW-Authenticate header in a 401 response."));
    }

    @Test
    public void redirectDescribesNewLocation() {
        send(2, ExtraHeaders.DEFAULT);
        receive("RTSP/1.0 302 Found", "Location: rtsp://v:w@other/x", "");
        assertEquals(Uri.parse("rtsp://other/x"), s.sourceUri);
        assertArrayEquals(new String[] {"v", "w"}, s.credentials);
        assertTrue(last().startsWith("DESCRIBE rtsp://other/x RTSP/1.0|"));
    }

    @Test
    public void failureStatusFailsSessionAndUnknownCSeqIsIgnored() {
        s.state = 1;
        send(6, ExtraHeaders.DEFAULT);
        // The first 404 matches PLAY's CSeq and reports "PLAY 404"; the second repeats that CSeq,
        // which is no longer pending, so it is ignored.
        receive("RTSP/1.0 404 Not Found", "");
        receive("RTSP/1.0 404 Not Found", "");
        assertEquals(List.of("PLAY 404"), errors);
    }

    @Test
    public void serverRequestGets405() {
        s.sessionId = "abc";
        // This is a request from the server rather than a reply, so the client answers 405,
        // echoing CSeq 7 and the session id.
        new DispatchTask(26, new RtspClient(s), ImmutableList.copyOf(List.of("GET_PARAMETER rtsp://host/cam RTSP/1.0", "CSeq: 7", ""))).run();
        assertEquals("RTSP/1.0 405 Method Not Allowed|User-Agent: ua|CSeq: 7|Session: abc||", last());
        // Answering the server's CSeq 7 moves the counter on to 8.
        assertEquals(8, s.sender.number);
    }

    @Test
    public void writerWritesAndSwallowsFailure() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The lines are joined with CRLF, so the two trailing empty strings give the blank line
        // that ends the message; Runnable::run makes the write synchronous.
        new RtspWriter(out, Runnable::run).onResponse(List.of("OPTIONS * RTSP/1.0", "CSeq: 1", "", ""));
        assertEquals("OPTIONS * RTSP/1.0\r\nCSeq: 1\r\n\r\n", out.toString());
        OutputStream broken = new OutputStream() {
            public void write(int b) throws IOException { throw new IOException(); }
        };
        // The write failure must not escape run; the test passes only because no exception
        // propagates.
        new DispatchTask(new RtspWriter(broken, Runnable::run), new byte[] {1}, null).run();
    }

    @Test
    public void posterDeliversOnceOnMainLooper() {
        List<Object> got = new ArrayList<>();
        OneShotPoster poster = new OneShotPoster(new Callback() {
            public void call(Object v) { got.add(v + "@" + (Looper.myLooper() == Looper.getMainLooper())); }
        }) {};
        // Delivery is posted, and the second deliver is dropped, so after idling only "a" arrives,
        // on the main looper.
        poster.deliver("a");
        poster.deliver("b");
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("a@true"), got);
        // Kind 0 with a null target must complete without throwing.
        new DispatchTask(0, null, "c").run();
    }
}
