/*
 * Matches captured images to processing requests one to one: handleRequest stores the latest
 * request, and handleImage pairs the next image with it and emits an InputPacket.
 */
package core;

import app.capture.InputPacket;
import app.capture.ProcessingRequest;

import imaging.ImageProxy;
import threading.Threads;
import tracking.RequestTracker;
import util.function.ResultConsumer;

/**
 * Pairs each captured image with the current request and sends the pair to output. An image that
 * comes with no current request has no consumer and is closed.
 */
public final class CaptureNode {
    public final ResultConsumer output;
    public final RequestTracker requestTracker = new RequestTracker();
    public ProcessingRequest currentRequest;

    public CaptureNode(ResultConsumer output) {
        this.output = output;
    }

    public void handleRequest(ProcessingRequest request) {
        Threads.checkThread();
        currentRequest = request;
    }

    public void handleImage(ImageProxy image) {
        Threads.checkThread();
        ProcessingRequest request = currentRequest;
        if (request == null) {
            image.close();
            return;
        }
        // Cleared before output so each request pairs with only one image; a request not yet
        // paired is replaced by the next handleRequest.
        currentRequest = null;
        // The tracker's pending request is dropped only when it is this same request.
        if (requestTracker.pendingRequest == request) {
            requestTracker.pendingRequest = null;
        }
        output.accept(new InputPacket(request, image));
    }
}
