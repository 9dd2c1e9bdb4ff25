/*
 * Checks a requested feature group before a session uses it. It first makes sure that no two
 * features share a feature type, and then asks the camera whether it supports the whole
 * combination. Because the duplicate check runs first, a malformed group always fails with
 * IllegalArgumentException, even when the camera would also reject it.
 */
package validation;

import common.SessionConfig;

import coreimpl.CameraInfo;

import feature.GroupableFeature;

import featuregroup.FeatureGroup;

import java.util.EnumSet;
import java.util.Set;

import usecaseutil.UnsupportedConfigException;

public final class FeatureGroupValidator {

    private FeatureGroupValidator() {}

    /**
     * A group with two features of one type is refused with IllegalArgumentException; a group the
     * camera cannot run together with UnsupportedConfigException.
     */
    public static void validate(CameraInfo cameraInfo, SessionConfig sessionConfig, FeatureGroup featureGroup) {
        // EnumSet.add returns false for the second feature of a type already seen. For example, in
        // a group of three features where the first and third share a type, the loop throws on the
        // third.
        Set<GroupableFeature.FeatureType> types = EnumSet.noneOf(GroupableFeature.FeatureType.class);
        for (Object o : featureGroup.features) {
            // Elements are cast one by one, so any element that is not a GroupableFeature throws
            // ClassCastException before the camera is asked.
            GroupableFeature feature = (GroupableFeature) o;
            if (!types.add(feature.getFeatureType())) {
                throw new IllegalArgumentException(
                        "More than one " + feature.getFeatureType() + " feature in " + featureGroup);
            }
        }
        if (!cameraInfo.isCombinationSupported(featureGroup.features)) {
            throw new UnsupportedConfigException(
                    cameraInfo + " does not support " + featureGroup + " with use cases " + sessionConfig.useCases);
        }
    }
}
