/*
 * Each run sends one request with method id 4 for the current session id and source URI, then
 * reschedules itself on the session's handler. The requests therefore repeat until stop removes
 * the pending post.
 */
package rtsp;

import android.os.Handler;

import collect.ExtraHeaders;

/** Sends OPTIONS on the session every 30 s while playback lasts. */
public final class RtspKeepAlive implements Runnable {
    public static final long INTERVAL_MS = 30000L;

    public final RtspSession session;
    public final Handler handler;
    public boolean posted;

    public RtspKeepAlive(RtspSession session) {
        this.session = session;
        this.handler = session.handler;
    }

    @Override
    public void run() {
        session.sender.send(session.sender.createRequest(4, session.sessionId, ExtraHeaders.DEFAULT, session.sourceUri));
        handler.postDelayed(this, INTERVAL_MS);
    }

    public void stop() {
        posted = false;
        handler.removeCallbacks(this);
    }
}
