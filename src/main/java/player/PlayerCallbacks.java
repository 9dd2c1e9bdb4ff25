/*
 * Every callback has an empty default body, so an implementer overrides only the changes it cares
 * about and the rest are ignored. Track changes arrive as an untyped group object together with
 * the selections.
 */
package player;

import java.util.List;

import media.selection.TrackSelectionArray;
import metadata.ParcelableUri;
import video.FrameSize;

/** A player listener; the caller implements the callbacks it cares about. */
public interface PlayerCallbacks {
    default void onMetadataChanged(MediaMetadata metadata) {
    }

    default void onItemsChanged(List items) {
    }

    default void onUriChanged(ParcelableUri uri) {
    }

    default void onPlaybackInfoChanged(PlaybackInfo info) {
    }

    default void onFrameSizeChanged(FrameSize size) {
    }

    default void onTracksChanged(Object trackGroups, TrackSelectionArray selections) {
    }
}
