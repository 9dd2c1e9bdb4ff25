/*
 * Starts at most one Uri load at a time and leaves the actual loading to a subclass's open.
 */
package source;

import android.net.Uri;

/** Loads content from a Uri, one load at a time; open does the loading. */
public abstract class UriSource {
    public boolean loading;
    public Uri uri;

    /** Ignored while a load is running. */
    public final void load(Uri uri) {
        if (loading) {
            return;
        }
        // Set before open and never cleared by this class, so later load calls return until a
        // subclass resets the flag.
        loading = true;
        this.uri = uri;
        open(uri);
    }

    protected abstract void open(Uri uri);
}
