/*
 * Images come in through onImage, which queues them under the lock and then calls the listener
 * outside it. The listener pulls with acquireLatestImage, which keeps only the newest image. Each
 * acquired image's close hook calls release, which lowers the count that acquireLatestImage checks
 * against maxImages.
 */
package reader;

import camera.impl.ImageReaderProxy;

import imaging.ImageProxy;

import java.util.ArrayDeque;

/**
 * Queues incoming images for its listener. At most maxImages may be held by the caller at once;
 * acquiring past that throws IllegalStateException, and a close frees the slot.
 */
public final class ImageReader implements ImageReaderProxy {
    public final int maxImages;
    private final ArrayDeque<ImageProxy> queue = new ArrayDeque<>();
    private int acquired;
    private ImageListener listener;

    public ImageReader(int maxImages) {
        this.maxImages = maxImages;
    }

    public void setOnImageAvailableListener(ImageListener listener) {
        this.listener = listener;
    }

    /** A new image arrives and the listener is told. */
    public void onImage(ImageProxy image) {
        synchronized (this) {
            queue.add(image);
        }
        if (listener != null) {
            listener.onImageAvailable(this);
        }
    }

    /** The newest queued image, or null; older queued images are dropped and closed. */
    @Override
    public synchronized ImageProxy acquireLatestImage() {
        if (queue.isEmpty()) {
            return null;
        }
        // The empty test comes first, so an empty queue returns null even when the limit is
        // reached.
        if (acquired >= maxImages) {
            throw new IllegalStateException("maxImages (" + maxImages + ") has already been acquired");
        }
        ImageProxy latest = queue.pollLast();
        while (!queue.isEmpty()) {
            // Older images are closed as they are dropped, which frees them even though no caller
            // ever sees them.
            queue.poll().close();
        }
        acquired++;
        // The hook is set before returning, so closing the image gives its slot back; with
        // maxImages 2, a third acquire throws until one of the first two is closed.
        latest.onClose = this::release;
        return latest;
    }

    private synchronized void release() {
        acquired--;
    }
}
