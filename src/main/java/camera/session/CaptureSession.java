/*
 * Models a session's two-step end: close marks it closed, and release closes it, marks it released
 * and returns a future that is already finished.
 */
package camera.session;

import camera.futures.Futures;
import futures.FutureResult;

/** A camera capture session: open until closed, then released once. */
public class CaptureSession {
    public boolean closed;
    public boolean released;

    public void close() {
        closed = true;
    }

    /** Closes the session if still open; the returned future is done once it is released. */
    public FutureResult release() {
        close();
        released = true;
        return Futures.immediateFuture(null);
    }
}
