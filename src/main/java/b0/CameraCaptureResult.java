/*
 * Implementations supply only the timestamp, so two results with the same timestamp cannot be told
 * apart by it.
 */
package b0;

/** The result of one capture; its timestamp (getTimestamp()) keys it among other results. */
public interface CameraCaptureResult {
    long getTimestamp();
}
