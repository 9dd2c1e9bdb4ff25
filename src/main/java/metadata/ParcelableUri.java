/*
 * An immutable wrapper around a single Uri.
 */
package metadata;

import android.net.Uri;

/** A Uri, as handed to PlayerCallbacks.onUriChanged. */
public final class ParcelableUri {
    public final Uri uri;

    public ParcelableUri(Uri uri) {
        this.uri = uri;
    }
}
