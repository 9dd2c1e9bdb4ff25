/*
 * Wraps a set of features and compares groups by content.
 */
package featuregroup;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set of features that are turned on together. */
public final class FeatureGroup {

    public final Set features;

    public FeatureGroup(Set features) {
        // Copying into a LinkedHashSet keeps the caller's order, drops duplicates and cuts the
        // link to the caller's set; the wrapper blocks writes.
        this.features = Collections.unmodifiableSet(new LinkedHashSet(features));
    }

    @Override
    public boolean equals(Object o) {
        // Set equality ignores order, so groups from {A, B} and {B, A} are equal.
        return o instanceof FeatureGroup && ((FeatureGroup) o).features.equals(features);
    }

    @Override
    public int hashCode() {
        return features.hashCode();
    }

    @Override
    public String toString() {
        return "FeatureGroup" + features;
    }
}
