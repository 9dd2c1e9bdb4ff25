/*
 * A strategy that turns one track group plus the renderer's support flags into a list of TrackInfo
 * objects.
 */
package media.selection;

import collect.ImmutableArrayList;
import media.source.SourceTrackGroup;

/** Makes the track infos of one track group for the selector. */
public interface TrackInfoFactory {
    ImmutableArrayList createTrackInfos(int groupIndex, SourceTrackGroup trackGroup, int[] support);
}
