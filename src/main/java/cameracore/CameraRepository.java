/*
 * Tracks the cameras in use and hands out one shared release future, which is finished at once
 * when no cameras remain.
 */
package cameracore;

import futures.CancellableFuture;

import java.util.LinkedHashSet;
import java.util.Set;

/** The cameras in use; its release completes when DispatchTask 9 has removed the last one. */
public final class CameraRepository {
    public final Object lock = new Object();
    public final Set<CameraHandle> cameras = new LinkedHashSet<>();
    public CancellableFuture.Completer releaseCompleter;
    public CancellableFuture<Object> releaseFuture;

    public CancellableFuture<Object> release() {
        synchronized (lock) {
            // Repeated release calls share the one pending future instead of starting another.
            if (releaseFuture != null) {
                return releaseFuture;
            }
            CancellableFuture.Completer completer = new CancellableFuture.Completer();
            if (cameras.isEmpty()) {
                // With nothing to wait for, the future is done at once and not stored, so a later
                // call builds a fresh one.
                completer.set(null);
                return completer.future;
            }
            releaseCompleter = completer;
            releaseFuture = completer.future;
            return releaseFuture;
        }
    }
}
