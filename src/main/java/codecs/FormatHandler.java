/*
 * Re-encodes an image: it decodes with a subsample factor, shrinks toward the minimum size,
 * rotates, then compresses in the chosen format before writing to the stream.
 */
package codecs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Decodes image bytes, scales, rotates and compresses them into one format. */
public final class FormatHandler {
    public final Bitmap.CompressFormat format;

    public FormatHandler(Bitmap.CompressFormat format) {
        this.format = format;
    }

    /**
     * Shrinks the image until one side reaches its minimum (never enlarges it), rotates it
     * clockwise by {@code rotate} degrees and writes it at {@code quality}. The caller's flag has no
     * described use: the output carries no metadata.
     */
    public void handle(Context context, byte[] bytes, OutputStream out, int minWidth, int minHeight, int quality,
            int rotate, boolean flag, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Values below 1 become 1, meaning full-resolution decoding; e.g. 4 decodes a quarter of
        // each side.
        options.inSampleSize = Math.max(1, inSampleSize);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // decodeByteArray returns null for bytes it cannot decode, and that becomes an
        // IOException.
        if (bitmap == null) {
            throw new IOException("Cannot decode the image");
        }
        // The larger ratio keeps both sides at or above their minimums, and the outer min with 1
        // stops enlarging; e.g. 4000x3000 with minimums 1000x1000 gives max(0.25, 0.333) = 0.333,
        // so 1333x1000.
        float scale = Math.min(1f, Math.max((float) minWidth / bitmap.getWidth(), (float) minHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Each side stays at least one pixel after rounding.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // Multiples of 360, including 0 and -360, leave the bitmap unrotated.
        if (rotate % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Compression goes to memory first, so nothing reaches out when it fails.
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, encoded)) {
            throw new IOException("Cannot compress the image as " + format);
        }
        out.write(encoded.toByteArray());
    }
}
