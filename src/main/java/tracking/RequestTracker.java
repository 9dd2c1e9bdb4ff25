/*
 * The single slot starts out null, as Java fields do, until a request is put there.
 */
package tracking;

import app.capture.ProcessingRequest;

/** Holds the one request that waits for its image; CaptureNode clears it when the image comes. */
public final class RequestTracker {
    public ProcessingRequest pendingRequest;
}
