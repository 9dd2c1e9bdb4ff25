package camera.session;

/** The session a surface request belongs to; only its text appears in the log line. */
public interface SyncCaptureSession {
}
