/*
 * The base record for one track: it ties a track group and a position within it to the parameters
 * in force and the renderer support. Subclasses add fields for their track type.
 */
package media.selection;

import media.source.SourceTrackGroup;

/** One track of a group as the selector sees it. */
public abstract class TrackInfo {
    public final int groupIndex;
    public final SourceTrackGroup trackGroup;
    public final int trackIndex;
    public final TrackSelectorParameters parameters;
    /** The renderer's support flags for the track. */
    public final int support;

    /**
     * Protected, so only subclasses such as VideoTrackInfo and TextTrackInfo create instances;
     * every field is final and set once here.
     */
    protected TrackInfo(int groupIndex, SourceTrackGroup trackGroup, int trackIndex, TrackSelectorParameters parameters, int support) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
