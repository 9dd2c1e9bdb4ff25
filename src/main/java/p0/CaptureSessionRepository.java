/*
 * Keeps the set of open capture sessions; equal sessions collapse into one entry.
 */
package p0;

import java.util.HashSet;

import v.OpenCaptureSession;

/** Owns the open capture sessions. */
public final class CaptureSessionRepository {
    public final HashSet<OpenCaptureSession> openSessions = new HashSet<>();
}
