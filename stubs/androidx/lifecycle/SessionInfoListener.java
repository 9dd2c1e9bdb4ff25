// Stand-in for an obfuscated class of androidx.lifecycle that the RTSP code uses as its session info listener: told of the session timeline or its failure.
package androidx.lifecycle;

public interface SessionInfoListener {
    /** The session timeline could not be built. */
    void onSessionTimelineRequestFailed(String message, Throwable cause);

    /** The session range and the playable tracks are known. */
    void onSessionTimelineUpdated(rtsp.RtspRange range, collect.ImmutableArrayList tracks);
}
