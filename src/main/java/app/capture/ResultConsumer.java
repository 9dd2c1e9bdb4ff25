/*
 * Consumes values on behalf of a CaptureNode, with kind choosing the action. Kind 0 passes a
 * ProcessingRequest to the node, and kind 1 does the same and also records it as the tracker's
 * single pending request. Any other kind treats the value as a CaptureError and fails the node's
 * current request. That failure path matches the one CallbackAdapter uses when no image can be
 * acquired.
 */
package app.capture;

import checks.Checks;

import core.CaptureNode;

import functions.Consumer;

import imaging.CaptureFailure;

import threading.Threads;

import tracking.RequestTracker;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final CaptureNode target;

    public ResultConsumer(CaptureNode node, int kind) {
        this.kind = kind;
        this.target = node;
    }

    @Override
    public final void accept(Object obj) {
        boolean hasRetry;
        switch (this.kind) {
            case 0:
                this.target.handleRequest((ProcessingRequest) obj);
                return;
            case 1:
                ProcessingRequest processingRequest = (ProcessingRequest) obj;
                CaptureNode node = this.target;
                node.handleRequest(processingRequest);
                RequestTracker tracker = node.requestTracker;
                // Requires that no request is pending yet, so at most one is tracked; it is
                // recorded only after the node has handled it.
                Checks.checkState("Pending request should be null", tracker.pendingRequest == null);
                tracker.pendingRequest = processingRequest;
                return;
            default:
                CaptureError captureError = (CaptureError) obj;
                Threads.checkThread();
                ProcessingRequest currentRequest = this.target.currentRequest;
                // An error whose id differs from the current request, or that arrives with no
                // current request, is dropped.
                if (currentRequest != null && currentRequest.requestId == captureError.requestId) {
                    CaptureFailure failure = captureError.imageCaptureException;
                    CaptureSession captureSession = currentRequest.session;
                    RequestPermits requestPermits = captureSession.permits;
                    Threads.checkThread();
                    if (!captureSession.finished) {
                        Threads.checkThread();
                        // A remaining permit is used for a retry; at 0 the failure is sent to the
                        // permits' executor instead.
                        int remaining = requestPermits.remaining;
                        if (remaining > 0) {
                            requestPermits.remaining = remaining - 1;
                            hasRetry = true;
                        } else {
                            hasRetry = false;
                        }
                        if (!hasRetry) {
                            Threads.checkThread();
                            requestPermits.executor.execute(new DispatchTask(5, requestPermits, failure));
                        }
                        captureSession.markDone();
                        captureSession.completer.setException(failure);
                        if (hasRetry) {
                            captureSession.retryHandler.retry(requestPermits);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
