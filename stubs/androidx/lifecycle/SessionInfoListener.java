// Stand-in for androidx lifecycle class SessionInfoListener: the RTSP session info listener (timeline or its failure).
package androidx.lifecycle;

public interface SessionInfoListener {
    /** The session timeline could not be built. */
    void onSessionTimelineRequestFailed(String message, Throwable cause);

    /** The session range and the playable tracks are known. */
    void onSessionTimelineUpdated(rtsp.RtspRange range, collect.ImmutableArrayList tracks);
}
