/*
 * Holds a group and per-track arrays, all stored by reference. Index i of trackSupport and of
 * trackSelected describes track i of the group, and nothing checks that the lengths match.
 */
package c4;

import e5.TrackGroup;

/** A track group with the support level and selection state of each of its tracks. */
public final class TrackGroupInfo implements Bundleable {
    public final TrackGroup group;
    public final int[] trackSupport;
    public final int trackType;
    public final boolean[] trackSelected;

    public TrackGroupInfo(TrackGroup group, int[] trackSupport, int trackType, boolean[] trackSelected) {
        this.group = group;
        this.trackSupport = trackSupport;
        this.trackType = trackType;
        this.trackSelected = trackSelected;
    }
}
