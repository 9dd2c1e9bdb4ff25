/*
 * Holds the track groups and caches their count; a null array throws NullPointerException in the
 * constructor.
 */
package playlist;

/** The track groups read from a Bundle list under "0". */
public final class TrackGroupArray implements media.BundleValue {
    public final BundledTrackGroup[] trackGroups;
    public final int length;

    public TrackGroupArray(BundledTrackGroup[] trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }
}
