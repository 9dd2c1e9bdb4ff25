/*
 * A copy-on-write set lets sessions be iterated while others are added or removed, without
 * locking.
 */
package app.capture;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The capture sessions still in flight. */
public final class SessionTracker {
    public final Set<CaptureSession> sessions = new CopyOnWriteArraySet<>();
}
