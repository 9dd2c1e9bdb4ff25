package app.capture;

/**
 * One request going through the capture pipeline. The callers name its session three ways
 * (captureSession, session, status); all three are the same CaptureSession.
 */
public final class ProcessingRequest {
    public final int requestId;
    public final CaptureSession captureSession;
    public final CaptureSession session;
    public final CaptureSession status;

    public ProcessingRequest(int requestId, CaptureSession session) {
        this.requestId = requestId;
        this.captureSession = session;
        this.session = session;
        this.status = session;
    }

    @Override
    public String toString() {
        return "ProcessingRequest{requestId=" + requestId + "}";
    }
}
