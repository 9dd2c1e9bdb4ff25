/*
 * Wraps one playlist item of any type; the reference never changes.
 */
package playlist;

public final class PlaylistEntry {
    public final Object item;

    public PlaylistEntry(Object item) {
        this.item = item;
    }
}
