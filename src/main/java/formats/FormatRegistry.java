/*
 * Maps format keys to compress handlers in an immutable Map.of, so handlers.get(2) returns null
 * and any write throws UnsupportedOperationException.
 */
package formats;

import android.graphics.Bitmap;

import codecs.FormatHandler;

import java.util.Map;

/** The compress handler for each format key: 0 JPEG, 1 PNG, 3 WebP; 2 (HEIC) has no encoder here. */
public final class FormatRegistry {
    public static final Map<Integer, FormatHandler> handlers = Map.of(
            0, new FormatHandler(Bitmap.CompressFormat.JPEG),
            1, new FormatHandler(Bitmap.CompressFormat.PNG),
            3, new FormatHandler(Bitmap.CompressFormat.WEBP_LOSSY));

    private FormatRegistry() {}
}
