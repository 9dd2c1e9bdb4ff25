/*
 * Reduces an image reader to the single call that takes its newest image.
 */
package camera.impl;

/** A source of images; the latest one is null when none is waiting. */
public interface ImageReaderProxy {
    Object acquireLatestImage();
}
