/*
 * Extends TrackInfo with what a selector needs for video: adaptive support flags and whether the
 * track fits the viewport.
 */
package media.selection;

import media.source.SourceTrackGroup;

public final class VideoTrackInfo extends TrackInfo {
    public final int adaptiveSupport;
    /**
     * Computed by the caller and stored as given; this class never compares sizes against the
     * viewport in parameters.
     */
    public final boolean isWithinViewport;

    public VideoTrackInfo(int groupIndex, SourceTrackGroup trackGroup, int trackIndex, TrackSelectorParameters parameters,
            int support, int adaptiveSupport, boolean isWithinViewport) {
        super(groupIndex, trackGroup, trackIndex, parameters, support);
        this.adaptiveSupport = adaptiveSupport;
        this.isWithinViewport = isWithinViewport;
    }
}
