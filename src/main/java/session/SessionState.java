/*
 * Records the session being opened under a shared lock, then opens it through the supplied Opener.
 * The release future and the pending session are only stored here.
 */
package session;

import java.util.concurrent.Future;

/**
 * Opens capture sessions one at a time: a session requested while the previous one is still
 * releasing waits in pendingSession until the release finishes.
 */
public final class SessionState {
    public interface Opener {
        void open(PendingSession session);
    }

    public final Object lock = new Object();
    public final Opener opener;
    public Future<?> releaseFuture;
    public PendingSession pendingSession;
    public PendingSession openedSession;

    public SessionState(Opener opener) {
        this.opener = opener;
    }

    public void open(PendingSession session) {
        synchronized (lock) {
            // Set under the lock before the open starts, so any reader holding the lock sees the
            // new session while opener.open is still running. The opener itself runs outside the
            // lock.
            openedSession = session;
        }
        opener.open(session);
    }
}
