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
     * clockwise by {@code rotate} degrees and writes it at {@code quality}. With keepExif a JPEG
     * keeps the source's EXIF block, its orientation set to normal.
     */
    public void handle(Context context, byte[] bytes, OutputStream out, int minWidth, int minHeight, int quality,
            int rotate, boolean keepExif, int inSampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode the image");
        }
        float scale = Math.min(1f, Math.max((float) minWidth / bitmap.getWidth(), (float) minHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (rotate % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, encoded)) {
            throw new IOException("Cannot compress the image as " + format);
        }
        byte[] result = encoded.toByteArray();
        out.write(keepExif && format == Bitmap.CompressFormat.JPEG ? withExifOf(bytes, result) : result);
    }

    /** Sets the EXIF orientation in the TIFF block at [tiff, end) to normal: the pixels are already turned. */
    private static void resetOrientation(byte[] b, int tiff, int end) {
        if (tiff + 8 > end) {
            return;
        }
        boolean little = b[tiff] == 'I';
        int ifd = tiff + read(b, tiff + 4, 4, little);
        int count = ifd + 2 <= end ? read(b, ifd, 2, little) : 0;
        for (int e = ifd + 2; count-- > 0 && e + 12 <= end; e += 12) {
            if (read(b, e, 2, little) == 0x0112) {
                b[e + 8] = (byte) (little ? 1 : 0);
                b[e + 9] = (byte) (little ? 0 : 1);
                return;
            }
        }
    }

    private static int read(byte[] b, int at, int size, boolean little) {
        int value = 0;
        for (int i = 0; i < size; i++) {
            value |= (b[at + i] & 0xFF) << 8 * (little ? i : size - 1 - i);
        }
        return value;
    }

    /** Puts the source JPEG's APP1 (EXIF) segment right after the output's start-of-image marker. */
    private static byte[] withExifOf(byte[] source, byte[] jpeg) {
        if (source.length < 4 || (source[0] & 0xFF) != 0xFF || (source[1] & 0xFF) != 0xD8) {
            return jpeg;
        }
        int i = 2;
        while (i + 4 <= source.length && (source[i] & 0xFF) == 0xFF) {
            int marker = source[i + 1] & 0xFF;
            int length = ((source[i + 2] & 0xFF) << 8 | (source[i + 3] & 0xFF)) + 2;
            if (marker == 0xE1 && i + length <= source.length) {
                byte[] out = new byte[jpeg.length + length];
                System.arraycopy(jpeg, 0, out, 0, 2);
                System.arraycopy(source, i, out, 2, length);
                System.arraycopy(jpeg, 2, out, 2 + length, jpeg.length - 2);
                resetOrientation(out, 2 + 10, 2 + length);
                return out;
            }
            if (marker == 0xDA) {
                break;
            }
            i += length;
        }
        return jpeg;
    }
}
