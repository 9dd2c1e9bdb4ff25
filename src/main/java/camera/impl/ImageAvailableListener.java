/*
 * A callback told when an image reader has a new image.
 */
package camera.impl;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
