/*
 * Turns a Bundle back into a Bundleable; Util.fromBundleList applies it to each list element.
 */
package c4;

import android.os.Bundle;

/** Reads a value back from a Bundle. */
public interface BundleReader {
    Bundleable fromBundle(Bundle bundle);
}
