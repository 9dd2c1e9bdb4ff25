package b0;

/** The result of one capture; h() is its timestamp, which keys it among other results. */
public interface CameraCaptureResult {
    long getTimestamp();
}
