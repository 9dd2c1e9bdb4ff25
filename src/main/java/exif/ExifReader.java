/*
 * Loads EXIF metadata from a stream once in the constructor, then maps the orientation tag to 0,
 * 90, 180 or 270 degrees clockwise.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF orientation of an image as a clockwise rotation. */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        this.exif = new ExifInterface(in);
    }

    /** Mirrored orientations count by their rotation part: transpose 90, transverse 270. */
    public int getRotationDegrees() {
        // A missing tag reads as ORIENTATION_NORMAL and falls to the default, as do
        // FLIP_HORIZONTAL and any unknown value, giving 0; e.g. ORIENTATION_TRANSVERSE gives 270.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }
}
