/*
 * Serializes acquireLatestImage on this wrapper's monitor before passing the call to the delegate,
 * so concurrent callers never reach the delegate at the same time.
 */
package camera.core;

import camera.impl.ImageReaderProxy;

/** Wraps a reader; images are taken from it one call at a time. */
public final class SafeImageReader implements ImageReaderProxy {
    public final ImageReaderProxy delegate;

    public SafeImageReader(ImageReaderProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object acquireLatestImage() {
        return delegate.acquireLatestImage();
    }
}
