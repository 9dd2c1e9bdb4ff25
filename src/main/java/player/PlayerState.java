/*
 * Wraps the current item, which pairs a media id with its metadata. Both layers are fixed after
 * construction and accept null without checks.
 */
package player;

/** A player's state as far as listeners see it: the item now playing. */
public final class PlayerState {
    public static final class Item {
        public final String mediaId;
        public final MediaMetadata metadata;

        public Item(String mediaId, MediaMetadata metadata) {
            this.mediaId = mediaId;
            this.metadata = metadata;
        }
    }

    public final Item current;

    public PlayerState(Item current) {
        this.current = current;
    }
}
