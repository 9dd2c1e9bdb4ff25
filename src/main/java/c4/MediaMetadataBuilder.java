/*
 * A mutable holder whose fields MediaMetadata copies by name. Every field is an object type, so
 * null can mark a field as unset, including the numbers and the flag.
 */
package c4;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builder of media metadata. The fields and the Bundle keys they come from: a-g texts 0-6, h uri 7,
 * userRating and j ratings 8 and 9, artworkData 10, artworkDataType 29, artworkUri 11, n-w numbers
 * 12-21 (q the flag 15), x-z texts 22-24, A and B numbers 25 and 26, C-E texts 27, 28 and 30,
 * extras 1000. Unset fields are null.
 */
public final class MediaMetadataBuilder {
    public CharSequence a, b, c, d, e, f, g;
    public Uri h;
    public Rating userRating, j;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Uri artworkUri;
    public Integer n, o, p;
    public Boolean q;
    public Integer r, s, t, u, v, w;
    public CharSequence x, y, z;
    public Integer A, B;
    public CharSequence C, D, E;
    /**
     * extras is passed on as one Bundle by reference.
     */
    public Bundle extras;
}
