/*
 * Bundles a kind, two targets and a flag, so it can act either as a Callable or as an
 * ImageReaderProxy over first.
 */
package crypto;

import camera.impl.ImageReaderProxy;

import java.util.concurrent.Callable;

import messaging.api.TokenRequest;
import messaging.client.MessagingApiClient;

/**
 * Two roles: kind 24 is the operation of a token call (first the client, second the request); as a
 * reader it hands out the images of the reader held in first.
 */
public final class TaskDispatch implements Callable<Object>, ImageReaderProxy {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaskDispatch(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public Object call() throws Exception {
        // Only kind 24 reaches the token call; every other kind throws
        // UnsupportedOperationException.
        if (kind != 24) {
            throw new UnsupportedOperationException("TaskDispatch kind " + kind + " is not a call");
        }
        return ((MessagingApiClient) first).requestToken((TokenRequest) second);
    }

    @Override
    public Object acquireLatestImage() {
        // kind, second and flag are ignored here; first must be an ImageReaderProxy.
        return ((ImageReaderProxy) first).acquireLatestImage();
    }
}
