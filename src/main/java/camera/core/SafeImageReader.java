package camera.core;

import camera.impl.ImageReaderProxy;

/** Wraps a reader so that nothing is taken from it after close(). */
public final class SafeImageReader implements ImageReaderProxy {
    public final ImageReaderProxy delegate;
    private boolean closed;

    public SafeImageReader(ImageReaderProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object acquireLatestImage() {
        return closed ? null : delegate.acquireLatestImage();
    }

    public synchronized void close() {
        closed = true;
    }
}
