/*
 * Holds the player's shared state and tells listeners about changes. updatePlaybackInfo swaps in
 * the new PlaybackInfo and calls every listener with the old and new values. The pending fields
 * hold batched update state, period is a scratch result that timeline lookups reuse, and
 * eventCollector is supplied at construction.
 */
package playback;

import android.view.Surface;

import app.capture.IndexedEvent;
import media.PlayerEventCollector;
import playercontrol.PlaybackState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player: its playback info, the batch state of pending updates and its listeners. */
public class PlaybackHost {

    /**
     * Both methods do nothing by default, so a listener overrides only what it needs.
     */
    public interface Listener {
        default void onPlaybackStateChanged(PlaybackState state) {
        }

        default void onPlaybackInfoChanged(PlaybackInfo oldInfo, PlaybackInfo newInfo, boolean positionDiscontinuity,
                int discontinuityReason, long discontinuityPositionUs) {
        }
    }

    /**
     * A copy-on-write list: iteration sees a snapshot, so listeners may be added during a dispatch
     * without error.
     */
    public static final class ListenerSet {
        public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

        public void add(Listener listener) {
            listeners.add(listener);
        }

        /** Every listener gets the event, in the order they were added. */
        public void sendEvent(int eventId, IndexedEvent event) {
            for (Listener listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public final PlayerEventCollector eventCollector;
    public final ListenerSet listeners = new ListenerSet();
    /** One holder per child timeline of the playlist, in playlist order. */
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
    /** Scratch period filled by timeline lookups. */
    public final PeriodPosition period = new PeriodPosition();
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyReason;
    /**
     * Starts at -1, unlike the other numeric fields, which start at 0.
     */
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public Surface videoSurface;

    public PlaybackHost(PlayerEventCollector eventCollector, PlaybackInfo playbackInfo) {
        this.eventCollector = eventCollector;
        this.playbackInfo = playbackInfo;
    }

    public void setVideoSurface(Surface surface) {
        // Stores the surface as given; null is accepted.
        videoSurface = surface;
    }

    /** Replaces the playback info and tells the listeners; the change reasons are not kept. */
    public void updatePlaybackInfo(PlaybackInfo newInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int oldMaskingWindowIndex) {
        // The old info is captured before the swap so that listeners receive both.
        PlaybackInfo oldInfo = playbackInfo;
        // Swapped before notifying, so a listener reading playbackInfo through PlayerHandle
        // already sees newInfo.
        playbackInfo = newInfo;
        // Calls the listeners directly rather than through ListenerSet.sendEvent, in the order
        // they were added; a listener added meanwhile is not called this time.
        for (Listener listener : listeners.listeners) {
            listener.onPlaybackInfoChanged(oldInfo, newInfo, positionDiscontinuity, discontinuityReason, discontinuityPositionUs);
        }
    }
}
