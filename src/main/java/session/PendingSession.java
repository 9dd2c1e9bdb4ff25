package session;

/** A capture session waiting to be opened (SessionState); the caller supplies it. */
public interface PendingSession {
}
