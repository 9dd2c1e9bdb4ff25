/*
 * Callback handed the ImageWriter that released an image.
 */
package image;

import android.media.ImageWriter;

/** Told that the writer has released an image. */
public interface ImageListener {
    void onImageReleased(ImageWriter writer);
}
