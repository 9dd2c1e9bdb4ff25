/*
 * A mutable slot for one playlist item's current timeline.
 */
package playback;

/** A playlist item's media source with its latest timeline. */
public final class MediaSourceHolder {
    public Timeline timeline;
}
