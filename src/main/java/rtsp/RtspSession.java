/*
 * One session object is shared by the sender, the keep-alive and the reply handling. Outgoing
 * requests go through sender and are kept in pending by CSeq, and every message reaches callback
 * as lines. Authentication state, the session id and the seek position live here so that each step
 * can read them.
 */
package rtsp;

import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.RtspPlaybackException;
import androidx.lifecycle.SessionInfoListener;

import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ListBuilder;
import collect.ExtraHeaders;

import media.util.MediaUtil;

import message.RtspResponse;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The client side of one RTSP session. State is -1 before any SETUP, 0 while a SETUP is out,
 * 1 when ready (set up or paused) and 2 while playing. Replies are handled by app/dispatch
 * DispatchTask kind 26 on the handler's thread.
 */
public final class RtspSession {
    /** Where every outgoing message (requests and replies) goes, as lines. */
    public interface Output {
        void onResponse(List<?> lines);
    }

    public interface PlaybackListener {
        void onPlay(long startUs, ImmutableList timings);

        void onPlaybackError(IOException error);
    }

    /**
     * Field initializers run before the constructor body, so the sender is built while sourceUri,
     * credentials, the listeners and the handler are still null.
     */
    public final RtspResponse sender = new RtspResponse(this);
    public final SparseArray<PendingRequest> pending = new SparseArray<>();
    public final SessionInfoListener infoListener;
    public final PlaybackListener listener;
    public final Output callback;
    public final Handler handler;
    public final String userAgent;

    public Uri sourceUri;
    /** {user, password} taken from the URI, or null. */
    public String[] credentials;
    public RtspMessages.AuthChallenge challenge;
    public boolean authenticated;
    public boolean tracksReady;
    public RtspKeepAlive keepAlive;
    public String sessionId;
    public int state = -1;
    public boolean seekPending;
    /**
     * Microseconds. TIME_UNSET means no seek position is stored, and startPlayback then starts
     * from 0.
     */
    public long seekPositionUs = MediaUtil.TIME_UNSET;

    public RtspSession(Uri uri, String userAgent, SessionInfoListener infoListener, PlaybackListener listener, Output callback, Handler handler) {
        // Credentials are removed from the URI used in requests and kept separately, so user info
        // never appears in a request line.
        this.sourceUri = RtspMessages.stripCredentials(uri);
        this.credentials = RtspMessages.parseCredentials(uri);
        this.userAgent = userAgent;
        this.infoListener = infoListener;
        this.listener = listener;
        this.callback = callback;
        this.handler = handler;
    }

    /** Plays from the pending seek position, or from the start. */
    public void startPlayback() {
        // Microseconds become milliseconds for seekTo, so 2,500,000 gives 2500; integer division
        // drops any sub-millisecond rest.
        seekTo(seekPositionUs == MediaUtil.TIME_UNSET ? 0 : seekPositionUs / 1000);
    }

    /** When ready, sends PLAY from the position; while playing, keeps it and sends PAUSE first. */
    public void seekTo(long positionMs) {
        if (state == 2) {
            // Later seeks while the PAUSE is outstanding only overwrite the position, so the last
            // one wins; 2500 ms is stored as 2,500,000.
            seekPositionUs = positionMs * 1000;
            if (!seekPending) {
                seekPending = true;
                // Method id 5 is PAUSE in the RtspMessages table, and seekPending keeps a burst of
                // seeks to a single PAUSE.
                sender.send(sender.createRequest(5, sessionId, ExtraHeaders.DEFAULT, sourceUri));
            }
            return;
        }
        // In any state other than playing, PLAY (id 6) goes out with an open range. Locale.US
        // keeps the decimal point, so 2500 ms gives npt=2.500-.
        String range = String.format(Locale.US, "npt=%.3f-", positionMs / 1000.0);
        sender.send(sender.createRequest(6, sessionId, ExtraHeaders.of("Range", range), sourceUri));
    }

    /** Before tracks are known the info listener hears the failure, afterwards the playback listener. */
    public static void fail(RtspSession session, RtspPlaybackException error) {
        // The keep-alive is stopped first, so no more periodic requests go out on a failed
        // session.
        if (session.keepAlive != null) {
            session.keepAlive.stop();
        }
        if (session.tracksReady) {
            session.listener.onPlaybackError(error);
        } else {
            // A null message reaches the listener as the text "null", because String.valueOf takes
            // the Object overload.
            session.infoListener.onSessionTimelineRequestFailed(String.valueOf(error.getMessage()), error);
        }
    }

    /** The audio and video RTP media whose payload format is known (static, or given by rtpmap). */
    public static ImmutableArrayList buildTracks(SessionDescription description, Uri sessionUri) {
        ListBuilder builder = ImmutableList.builder();
        for (SessionDescription.Media media : description.media) {
            String rtpmap = media.attributes.get("rtpmap");
            // Without an rtpmap, only payload types below 96 count as known. With one, it must
            // start with this payload type and a space: type 96 with "96 H264/90000" is kept, but
            // with "97 H264/90000" it is skipped.
            boolean known = rtpmap == null ? media.payloadType < 96 : rtpmap.trim().startsWith(media.payloadType + " ");
            // startsWith also accepts profiles such as RTP/AVPF; other media types and transports
            // are dropped, and the list keeps the description's order.
            if ((media.mediaType.equals("audio") || media.mediaType.equals("video"))
                    && media.transportProtocol.startsWith("RTP/AVP") && known) {
                String control = media.attributes.get("control");
                Uri uri = control == null || control.equals("*") ? sessionUri : RtpInfoParser.resolve(control, sessionUri);
                builder.add(new Track(media, uri));
            }
        }
        return builder.build();
    }

    public static final class Track {
        public final SessionDescription.Media media;
        public final Uri uri;

        public Track(SessionDescription.Media media, Uri uri) {
            this.media = media;
            this.uri = uri;
        }
    }
}
