/*
 * Turns a MediaMetadataBuilder into final fields, with one assignment for each builder field of
 * the same name. EMPTY comes from a fresh builder, so all of its fields are null. References such
 * as artworkData, the ratings and extras are shared with the builder and not copied.
 */
package c4;

import android.net.Uri;
import android.os.Bundle;

import app.bundle.BundleCreator;

/** Media metadata; each field is copied from the MediaMetadataBuilder field of the same name. */
public final class MediaMetadata implements Bundleable {
    public static final MediaMetadata EMPTY = new MediaMetadata(new MediaMetadataBuilder());
    public static final BundleCreator CREATOR = new BundleCreator(22);

    public final CharSequence a, b, c, d, e, f, g;
    public final Uri h;
    public final Rating userRating, j;
    public final byte[] artworkData;
    public final Integer artworkDataType;
    public final Uri artworkUri;
    public final Integer n, o, p;
    public final Boolean q;
    public final Integer r, s, t, u, v, w;
    public final CharSequence x, y, z;
    public final Integer A, B;
    public final CharSequence C, D, E;
    public final Bundle extras;

    /**
     * A builder field that is not assigned here stays null in every instance, so each new builder
     * field needs its own final field and assignment.
     */
    public MediaMetadata(MediaMetadataBuilder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.userRating = builder.userRating;
        this.j = builder.j;
        // This is the same array object as the builder's, so a caller that changes it also changes
        // this metadata.
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
        this.artworkUri = builder.artworkUri;
        this.n = builder.n;
        this.o = builder.o;
        this.p = builder.p;
        this.q = builder.q;
        this.r = builder.r;
        this.s = builder.s;
        this.t = builder.t;
        this.u = builder.u;
        this.v = builder.v;
        this.w = builder.w;
        this.x = builder.x;
        this.y = builder.y;
        this.z = builder.z;
        this.A = builder.A;
        this.B = builder.B;
        this.C = builder.C;
        this.D = builder.D;
        this.E = builder.E;
        this.extras = builder.extras;
    }
}
