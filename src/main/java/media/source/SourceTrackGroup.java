/*
 * Groups track formats under an id, with their count cached.
 */
package media.source;

import media.player.TrackFormat;

/** A group of tracks with the same content in different formats. */
public final class SourceTrackGroup {
    public final String id;
    public final TrackFormat[] formats;
    public final int length;

    public SourceTrackGroup(String id, TrackFormat... formats) {
        this.id = id;
        this.formats = formats;
        // Cached once, which is safe because an array's length cannot change; its elements can,
        // since the array is kept by reference, and a null array throws here.
        this.length = formats.length;
    }
}
