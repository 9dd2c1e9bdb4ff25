/*
 * Pairs a request id with its CaptureSession.
 */
package app.capture;

/**
 * One request going through the capture pipeline, and the CaptureSession it belongs to.
 */
public final class ProcessingRequest {
    public final int requestId;
    public final CaptureSession session;

    public ProcessingRequest(int requestId, CaptureSession session) {
        this.requestId = requestId;
        this.session = session;
    }

    @Override
    public String toString() {
        return "ProcessingRequest{requestId=" + requestId + "}";
    }
}
