/*
 * Describes a feature by name and type, with equality on both so features can be held in sets and
 * at most one per type can be checked; support is decided by asking CameraInfo about this very
 * feature.
 */
package feature;

import common.SessionConfig;

import coreimpl.CameraInfo;

import java.util.Objects;

/** A camera feature that can be combined with others in a feature group; at most one per type. */
public class GroupableFeature {

    // Types 0 to 2 apply to preview or video, IMAGE_FORMAT to image capture.
    public enum FeatureType { DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT }

    public final String name;
    public final FeatureType featureType;

    public GroupableFeature(String name, FeatureType featureType) {
        this.name = name;
        this.featureType = featureType;
    }

    public FeatureType getFeatureType() {
        return featureType;
    }

    // Whether the camera supports this feature on its own.
    public boolean isSupported(CameraInfo cameraInfo, SessionConfig sessionConfig) {
        return cameraInfo.isFeatureSupported(this);
    }

    @Override
    public boolean equals(Object o) {
        // Names must be non-null, since equals calls name.equals on the other feature; e.g. two
        // separately made features named HDR with type DYNAMIC_RANGE are equal.
        return o instanceof GroupableFeature
                && ((GroupableFeature) o).name.equals(name)
                && ((GroupableFeature) o).featureType == featureType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal features land in the same hash
        // bucket.
        return Objects.hash(name, featureType);
    }

    @Override
    public String toString() {
        return name;
    }
}
