package media.selection;

import collect.ItemFactory;
import media.source.Playlist;

/** Makes the track infos of one track group for the selector. */
public interface TrackInfoFactory {
    ItemFactory createTrackInfos(int groupIndex, Playlist playlist, int[] support);
}
