/*
 * Pairs an id with its format array and caches the array's length at construction, so a null array
 * throws NullPointerException in the constructor. CREATOR is the shared BundleCreatorFactory
 * exposed for this type.
 */
package playlist;

import crypto.cmac.CmacHmacKeyManager;

import media.BundleCreatorFactory;
import media.BundleValue;
import media.FormatItem;

/** A track group read from a Bundle: "0" the format list, "1" the id. */
public final class BundledTrackGroup implements BundleValue {
    public static final BundleCreatorFactory CREATOR = new CmacHmacKeyManager(16);

    public final String id;
    public final FormatItem[] formats;
    public final int length;

    public BundledTrackGroup(String id, FormatItem[] formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
