package playlist;

import crypto.cmac.CmacHmacKeyManager;

import media.BundleCreatorFactory;
import media.BundleValue;
import media.MediaState;

/** A track group read from a Bundle: "0" the format list, "1" the id. */
public final class Playlist implements BundleValue {
    public static final BundleCreatorFactory CREATOR = new CmacHmacKeyManager(16);

    public final String id;
    public final MediaState[] formats;
    public final int length;

    public Playlist(String id, MediaState[] formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
