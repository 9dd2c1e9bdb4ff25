/*
 * A value-style result that wraps the supported feature group. Equality and hash depend on the
 * group alone, and toString prints it as Supported(...). A null group makes equals and hashCode
 * throw NullPointerException.
 */
package resolution;

import featuregroup.FeatureGroup;

public final class SupportedResult extends ResolutionResult {

    public final FeatureGroup featureGroup;

    public SupportedResult(FeatureGroup featureGroup) {
        this.featureGroup = featureGroup;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SupportedResult && ((SupportedResult) o).featureGroup.equals(featureGroup);
    }

    @Override
    public int hashCode() {
        return featureGroup.hashCode();
    }

    @Override
    public String toString() {
        return "Supported(" + featureGroup + ")";
    }
}
