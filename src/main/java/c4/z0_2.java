package c4;

import android.net.Uri;

import app.bundle.BundleCreator;

/** A media item: id, clipping, local uri (may be null), live configuration and metadata. */
public final class z0_2 implements i_2 {
    public static final BundleCreator s = new BundleCreator(19);

    public final String mediaId;
    public final u0_2 clipping;
    public final Uri uri;
    public final w0 liveConfiguration;
    public final b1_2 mediaMetadata;

    public z0_2(String mediaId, u0_2 clipping, Uri uri, w0 liveConfiguration, b1_2 mediaMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.uri = uri;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
