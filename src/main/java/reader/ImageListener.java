/*
 * Receives the reader that queued the image, not the image itself.
 */
package reader;

/** Told that the reader has a new image. */
public interface ImageListener {
    void onImageAvailable(ImageReader imageReader);
}
