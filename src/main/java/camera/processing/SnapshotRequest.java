/*
 * Bundles the JPEG quality and rotation of one snapshot with the completer that receives its
 * result, so queued work can finish it later.
 */
package camera.processing;

import camera.concurrent.Completer;

/** A queued snapshot; the renderer completes the completer with the result. */
public final class SnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final Completer completer;

    public SnapshotRequest(int jpegQuality, int rotationDegrees, Completer completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
