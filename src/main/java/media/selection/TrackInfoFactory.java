package media.selection;

import collect.ImmutableArrayList;
import media.source.Playlist;

/** Makes the track infos of one track group for the selector. */
public interface TrackInfoFactory {
    ImmutableArrayList createTrackInfos(int groupIndex, Playlist playlist, int[] support);
}
