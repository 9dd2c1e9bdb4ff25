package media.selection;

import media.source.Playlist;

/** One track of a group as the selector sees it. */
public abstract class TrackInfo {
    public final int groupIndex;
    public final Playlist playlist;
    public final int trackIndex;
    public final TrackSelectorParameters parameters;
    /** The renderer's support flags for the track. */
    public final int support;

    protected TrackInfo(int groupIndex, Playlist playlist, int trackIndex, TrackSelectorParameters parameters, int support) {
        this.groupIndex = groupIndex;
        this.playlist = playlist;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
