/*
 * A one-method factory that turns a Bundle back into a BundleValue.
 */
package media;

import android.os.Bundle;

/** Rebuilds a value from a Bundle whose keys are field indices in base 36. */
public interface BundleCreatorFactory {
    BundleValue parseFromBundle(Bundle bundle);
}
