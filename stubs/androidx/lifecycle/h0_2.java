// Stand-in for androidx lifecycle class h0_2: the RTSP session info listener (timeline or its failure).
package androidx.lifecycle;

public interface h0_2 {
    /** The session timeline could not be built. */
    void m(String message, Throwable cause);

    /** The session range and the playable tracks are known. */
    void n(rtsp.RtspRange range, collect.ItemFactory tracks);
}
