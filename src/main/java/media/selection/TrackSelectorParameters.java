/*
 * An immutable set of viewport limits used when judging video tracks.
 */
package media.selection;

/** The viewport the video tracks should fit; Integer.MAX_VALUE for a side means no limit. */
public final class TrackSelectorParameters {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    /**
     * Values are stored without any check, so a caller that wants no limit must pass
     * Integer.MAX_VALUE explicitly.
     */
    public TrackSelectorParameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
