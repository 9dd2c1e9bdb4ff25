/*
 * Records a camera's supported features and the feature sets it cannot combine, and answers
 * questions about single features and whole sets.
 */
package coreimpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What a camera supports: the features it can turn on one at a time, and the combinations of them
 * that it cannot run together.
 */
public final class CameraInfo {

    public final String cameraId;
    public final Set supportedFeatures;
    public final List<Set> unsupportedCombinations;

    public CameraInfo(String cameraId, Collection supportedFeatures, List<? extends Collection> unsupportedCombinations) {
        this.cameraId = cameraId;
        // Copies into new LinkedHashSets, so later changes to the caller's collections do not
        // reach this object, and duplicates collapse.
        this.supportedFeatures = new LinkedHashSet(supportedFeatures);
        this.unsupportedCombinations = new ArrayList<>();
        for (Collection combination : unsupportedCombinations) {
            this.unsupportedCombinations.add(new LinkedHashSet(combination));
        }
    }

    public boolean isFeatureSupported(Object feature) {
        return supportedFeatures.contains(feature);
    }

    // False when the features include any combination the camera cannot run together.
    public boolean isCombinationSupported(Set features) {
        // Example: with {A, B} unsupported, {A, B, C} is rejected but {A} passes. An empty
        // unsupported combination would reject every set, and the features are not checked against
        // supportedFeatures here.
        for (Set combination : unsupportedCombinations) {
            if (features.containsAll(combination)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "CameraInfo(" + cameraId + ")";
    }
}
