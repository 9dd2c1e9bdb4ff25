package playlist;

/** The track groups read from a Bundle list under "0". */
public final class PlaylistArray implements media.BundleValue {
    public final Playlist[] playlists;
    public final int length;

    public PlaylistArray(Playlist[] playlists) {
        this.playlists = playlists;
        this.length = playlists.length;
    }
}
