/*
 * An immutable width and height pair describing one track's video size.
 */
package media.player;

/** A track format as the track selector sees it; -1 means an unknown size. */
public final class TrackFormat {
    public final int width;
    public final int height;

    public TrackFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
