package media.source;

import media.player.MediaState;

/** A group of tracks with the same content in different formats. */
public final class Playlist {
    public final String id;
    public final MediaState[] formats;
    public final int length;

    public Playlist(String id, MediaState... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
