/*
 * Keeps an id and the formats given as varargs; length is read once from that array, so new
 * TrackGroup("a") has length 0.
 */
package e5;

import c4.Bundleable;
import c4.Format;

/** A group of formats of the same content; length is their count. */
public final class TrackGroup implements Bundleable {
    public final String id;
    public final Format[] formats;
    public final int length;

    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }
}
