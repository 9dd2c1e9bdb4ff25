/*
 * Groups what identifies and configures one playable item. The constructor stores each part by
 * reference without checks, so any part can be null if the caller passes null.
 */
package c4;

import android.net.Uri;

import app.bundle.BundleCreator;

/** A media item: id, clipping, local uri (may be null), live configuration and metadata. */
public final class MediaItem implements Bundleable {
    public static final BundleCreator CREATOR = new BundleCreator(19);

    public final String mediaId;
    public final ClippingProperties clipping;
    public final Uri uri;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;

    public MediaItem(String mediaId, ClippingProperties clipping, Uri uri, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.uri = uri;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
