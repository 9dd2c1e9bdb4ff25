/*
 * Tracks one capture request through two completions: captureCompleter when the image is captured
 * and completer when the whole request ends. markDone enforces that the request ends only once,
 * and markCompleted also completes the outer future.
 */
package app.capture;

import checks.Checks;
import futures.CancellableFuture;

/** One capture request in flight: its permits, its two stages and whether it has ended. */
public final class CaptureSession {

    /** Starts the request again after a failure that left a permit. */
    public interface RetryHandler {
        void retry(RequestPermits permits);
    }

    public final RequestPermits permits;
    public final RetryHandler retryHandler;
    /** Done once the image is captured; results before that are out of order. */
    public final CancellableFuture.Completer captureCompleter = new CancellableFuture.Completer();
    /** The whole request: set when it completes, failed when it fails. */
    public final CancellableFuture.Completer completer = new CancellableFuture.Completer();
    /** An aborted request drops its results. */
    public boolean aborted;
    public boolean finished;

    public CaptureSession(RequestPermits permits, RetryHandler retryHandler) {
        this.permits = permits;
        this.retryHandler = retryHandler;
    }

    /**
     * Only the capture stage ends here; completer stays open until markCompleted.
     */
    public void onImageCaptured() {
        captureCompleter.set(null);
    }

    public void markDone() {
        // A second finish throws, whether it comes through markDone or markCompleted.
        Checks.checkState("The request can only finish once.", !finished);
        finished = true;
    }

    public void markCompleted() {
        // markDone runs first, so a repeated call throws before completer is set a second time.
        markDone();
        completer.set(null);
    }
}
