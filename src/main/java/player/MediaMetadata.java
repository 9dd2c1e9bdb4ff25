/*
 * Holds an item's title and artist, set once by the constructor, which does not check either for
 * null.
 */
package player;

/** Descriptive data of a media item. */
public final class MediaMetadata {
    public final CharSequence title;
    public final CharSequence artist;

    public MediaMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
