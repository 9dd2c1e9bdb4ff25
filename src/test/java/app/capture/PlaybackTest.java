/*
 * Robolectric tests for player internals reached through DispatchTask, CallbackAdapter,
 * ActionDispatcher and TaskRunner. They cover playback-info updates on a PlaybackHost, event
 * dispatch, surface replacement, progressive-source preparation, track-info building, frame timing
 * and listener release. The host helper registers a listener that appends every playback state,
 * and every info, discontinuity flag, reason and position it reports, to got. Most tests can
 * therefore check a single flat list.
 */
package app.capture;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.util.SparseBooleanArray;
import android.view.Surface;
import androidx.lifecycle.MutableLiveData;
import extract.UnseekableMap;
import extractor.StreamInfo;
import java.util.*;
import media.PlayerEventCollector;
import media.player.TrackFormat;
import media.selection.*;
import media.source.SourceTrackGroup;
import merge.SourceMerger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import playback.*;
import playercontrol.*;
import source.MediaPeriodId;
import source.ProgressiveSource;
import video.FrameTiming;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    final List<Object> got = new ArrayList<>();
    /**
     * The value the assertions expect where a duration, position or offset is unknown.
     */
    static final long UNSET = Long.MIN_VALUE + 1;
    final MediaPeriodId idA = new MediaPeriodId("a", -1, -1, 0);

    /**
     * Builds a one-window timeline whose window has the given uid and the given position value.
     */
    Timeline tl(Object uid, long pos) {
        return new Timeline(new Object[] {uid}, new long[] {pos});
    }

    PlaybackHost host() {
        PlaybackHost h = new PlaybackHost(new PlayerEventCollector(), new PlaybackInfo(tl("a", 0), idA, 0, 0, null));
        h.listeners.add(new PlaybackHost.Listener() {
            public void onPlaybackStateChanged(PlaybackState s) { got.add(s); }
            public void onPlaybackInfoChanged(PlaybackInfo o, PlaybackInfo n, boolean d, int r, long p) {
                got.addAll(asList(n, d, r, p));
            }
        });
        return h;
    }

    @Test
    public void dispatch18WaitsForAcksThenMovesPositionIntoWindow() {
        PlaybackHost h = host();
        // Two acknowledgements are pending and each update carries one. The first dispatch must
        // publish nothing, and the second brings the count to zero and publishes.
        h.pendingOperationAcks = 2;
        MediaSourceHolder m2 = new MediaSourceHolder();
        h.mediaSourceHolders.addAll(asList(new MediaSourceHolder(), m2));
        Timeline b = tl("b", 500_000);
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(tl("a", 0), b), new MediaPeriodId("b", -1, -1, 1), 2_000_000, 0, null);
        PlaybackInfoUpdate u = new PlaybackInfoUpdate(info);
        u.operationAcks = 1;
        u.positionDiscontinuity = true;
        u.discontinuityReason = 2;
        new DispatchTask(18, h, u).run();
        assertTrue(got.isEmpty());
        u.positionDiscontinuity = false;
        // The discontinuity flag and reason 2 are reported even though the second update cleared
        // the flag, so they carry over from the first dispatch. The reported position adds the
        // window's 500,000 to the period position: 2,000,000 + 500,000 = 2,500,000.
        new DispatchTask(18, h, u).run();
        assertEquals(asList(info, true, 2, 2_500_000L), got);
        // The second holder takes on the second child timeline of the playlist.
        assertSame(b, m2.timeline);
    }

    @Test
    public void dispatch18AdPositionPassesUnchanged() {
        PlaybackHost h = host();
        h.mediaSourceHolders.add(new MediaSourceHolder());
        // An ad period id (0, 0) keeps the period position as it is. The window's 500,000 offset
        // is not added, and 2,000,000 is reported with the default reason 0.
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(tl("a", 500_000)), new MediaPeriodId("a", 0, 0, 0), 2_000_000, 0, null);
        PlaybackInfoUpdate u = new PlaybackInfoUpdate(info);
        u.positionDiscontinuity = true;
        new DispatchTask(18, h, u).run();
        assertEquals(asList(info, true, 0, 2_000_000L), got);
    }

    @Test
    public void dispatch18EmptyTimelineDropsMasking() {
        PlaybackHost h = host();
        h.maskingWindowIndex = 3;
        PlaybackInfo info = new PlaybackInfo(new Timeline(new Object[0], new long[0]), idA, 0, 0, null);
        // With an empty timeline the masking window index falls back to -1, and the position is
        // reported as unset with no discontinuity.
        new DispatchTask(18, h, new PlaybackInfoUpdate(info)).run();
        assertEquals(asList(info, false, 0, UNSET), got);
        assertEquals(-1, h.maskingWindowIndex);
    }

    @Test
    public void dispatch19_20_26SendEvents() {
        PlaybackHost h = host();
        h.eventCollector.periodQueue.readingPeriodId = idA;
        h.eventCollector.addListener(new EventCall.Listener() {
            public void onVideoDisabled(Object t) { got.add("video"); }
            public void onAudioDisabled(Object t) { got.add("audio"); }
        });
        PlaybackController c = new PlaybackController(new PlayerHandle(h));
        PlaybackState state = new PlaybackState() {};
        // Kind 19 forwards the playback state to the host's listeners. Kinds 20 and 26 report
        // video and then audio as disabled. Event 1020 is stamped with the period id the queue is
        // reading.
        new DispatchTask(19, c, state).run();
        new DispatchTask(20, c, new decoder.DecoderStats()).run();
        new DispatchTask(26, c, new decoder.DecoderStats()).run();
        assertEquals(asList(state, "video", "audio"), got);
        assertSame(idA, h.eventCollector.events.get(1020).periodId);
    }

    @Test
    public void dispatch23NewSurfaceToEveryPlayer() {
        video.VideoSurfaceHost v = new video.VideoSurfaceHost();
        Surface old = new Surface(new SurfaceTexture(1));
        v.surface = old;
        PlaybackHost p1 = host(), p2 = host();
        v.listeners.add(new PlayerHandle(p1));
        v.listeners.add(new PlayerHandle(p2));
        SurfaceTexture t = new SurfaceTexture(2);
        // Kind 23 wraps the texture in a new surface, gives that same surface to every listening
        // player and releases the old surface.
        new DispatchTask(23, v, t).run();
        assertSame(v.surface, p1.videoSurface);
        assertSame(v.surface, p2.videoSurface);
        assertFalse(old.isValid());
    }

    @Test
    public void dispatch27LiveSourcePreparesOnce() {
        ProgressiveSource s = new ProgressiveSource(new ProgressiveSource.Listener() {
            public void onSourceInfoRefreshed(long d, boolean seekable, boolean live) { got.addAll(asList(d, seekable, live)); }
            public void onPrepared(ProgressiveSource p) { got.add(p); }
        });
        UnseekableMap map = new UnseekableMap(UNSET);
        new DispatchTask(27, s, map).run();
        s.streamHeaders = "icy";
        // On the second call, with stream headers set, the source info is reported again but
        // onPrepared is not, so preparation happens once. Afterwards the data type is 7 and the
        // seek map is a different instance from the one given.
        new DispatchTask(27, s, map).run();
        assertEquals(asList(UNSET, false, true, s, UNSET, false, true), got);
        assertEquals(7, s.dataType);
        assertNotSame(map, s.seekMap);
    }

    @Test
    public void dispatch21AddsSourceOnce() {
        SourceMerger m = new SourceMerger();
        m.observeForever(got::add);
        MutableLiveData src = new MutableLiveData();
        new DispatchTask(21, m, src).run();
        src.setValue("x");
        assertEquals(asList("x"), got);
        // Adding the same source a second time throws and leaves the size at one. A null source
        // throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new DispatchTask(21, m, src).run());
        assertEquals(1, m.sources.size);
        assertThrows(NullPointerException.class, () -> new DispatchTask(21, m, null).run());
    }

    @Test
    public void invokeReachesTheNamedListenerCallback() {
        player.PlayerCallbacks l = new player.PlayerCallbacks() {
            public void onMetadataChanged(player.MediaMetadata m) { got.add(m); }
            public void onItemsChanged(List i) { got.add(i); }
            public void onUriChanged(metadata.ParcelableUri u) { got.add(u); }
            public void onPlaybackInfoChanged(player.PlaybackInfo i) { got.add(i); }
            public void onFrameSizeChanged(video.FrameSize s) { got.add(s); }
            public void onTracksChanged(Object g, TrackSelectionArray s) { got.add(g); got.add(s); }
        };
        player.MediaMetadata md = new player.MediaMetadata("t", "a");
        Object[] targets = {md, List.of(), new player.PlayerState(new player.PlayerState.Item("i", md)),
                new metadata.ParcelableUri(android.net.Uri.parse("x:y")), new player.PlaybackInfo() {}, new video.FrameSize(1, 2, 1f)};
        // Kinds 5 to 10 each route one target to one listener callback. For the player state, the
        // callback receives the metadata of the state's item, which is why md appears twice in the
        // expected list.
        for (int k = 0; k < 6; k++) new CallbackAdapter(5 + k, targets[k]).invoke(l);
        TrackSelectionArray sel = new TrackSelectionArray();
        // Kind 0 with a playback info and a selection calls onTracksChanged with the info's track
        // groups ("groups") and that selection.
        new ActionDispatcher(0, new PlaybackInfo(null, idA, 0, 0, "groups"), sel).invoke(l);
        assertEquals(asList(md, targets[1], md, targets[3], targets[4], targets[5], "groups", sel), got);
    }

    @Test
    public void updateFrameRateWithAndWithoutDisplay() {
        FrameTiming f = new FrameTiming();
        CallbackAdapter a = new CallbackAdapter(0, f);
        a.updateFrameRate(ShadowDisplay.getDefaultDisplay());
        // At a 60 Hz refresh the frame period is 16,666,666 ns, and 13,333,332 is 80 percent of
        // it. Without a display the offset falls back to unset.
        assertEquals(13_333_332L, f.releaseOffsetNs);
        a.updateFrameRate(null);
        assertEquals(UNSET, f.releaseOffsetNs);
    }

    @Test
    public void timeToSampleIsClamped() {
        CallbackAdapter a = new CallbackAdapter(0, new StreamInfo(44100, 30000));
        // Microseconds are converted at 44,100 Hz, so 500,000 µs gives 22,050. 1,000,000 µs would
        // give 44,100 but is clamped to the last sample, 29,999. A negative time is clamped to 0.
        assertEquals(22050, a.timeToSample(500_000));
        assertEquals(29999, a.timeToSample(1_000_000));
        assertEquals(0, a.timeToSample(-1));
    }

    @Test
    public void onEventsThrows() {
        PlayerEventCollector w = new PlayerEventCollector();
        CallbackAdapter a = new CallbackAdapter(w, host());
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(1020, true);
        media.PlayerEvents ev = new media.PlayerEvents(flags);
        // A listener that is not of the expected type fails with ClassCastException. Once event
        // 1020 is stored, a null listener reaches the dispatch and fails with
        // NullPointerException.
        assertThrows(ClassCastException.class, () -> a.onEvents("listener", ev));
        w.events.put(1020, w.createEventTime(idA));
        assertThrows(NullPointerException.class, () -> a.onEvents(null, ev));
    }

    /**
     * Runs kind 25 over four formats, the last of unknown size. It checks that every resulting
     * video info keeps adaptive support 7, and returns one digit per format, in group order, for
     * whether that format falls within the viewport.
     */
    String viewport(TrackSelectorParameters p) {
        SourceTrackGroup g = new SourceTrackGroup("g", new TrackFormat(1920, 1080), new TrackFormat(1280, 720),
                new TrackFormat(540, 960), new TrackFormat(-1, -1));
        StringBuilder s = new StringBuilder();
        for (Object o : new ActionDispatcher(25, p, new int[] {0, 7}).createTrackInfos(1, g, new int[] {1, 2, 3, 4})) {
            VideoTrackInfo v = (VideoTrackInfo) o;
            assertEquals(7, v.adaptiveSupport);
            s.append(v.isWithinViewport ? 1 : 0);
        }
        return s.toString();
    }

    @Test
    public void createTrackInfos25WithinViewportDefaultText() {
        assertEquals("0110", viewport(new TrackSelectorParameters(1280, 720, true)));
        assertEquals("0010", viewport(new TrackSelectorParameters(1280, 720, false)));
        assertEquals("1111", viewport(new TrackSelectorParameters(Integer.MAX_VALUE, 720, false)));
        // Kind 0 builds text-track infos that carry the given language "en" and the per-track
        // support value 4.
        List<?> l = new ActionDispatcher(0, null, "en").createTrackInfos(0, new SourceTrackGroup("g", new TrackFormat(0, 0)), new int[] {4});
        TextTrackInfo t = (TextTrackInfo) l.get(0);
        assertEquals("en", t.selectedAudioLanguage);
        assertEquals(4, t.support);
    }

    @Test
    public void taskRunner1And11ReleaseListenersOnce() {
        d4.AnalyticsCollector c = new d4.AnalyticsCollector(() -> 5);
        c.listenerSet = new b6.ListenerSet((l, f) -> got.add(f.contains(1006) && f.contains(1028)));
        c.listenerSet.add(new d4.AnalyticsListenerEvent.Listener() {
            public void onBandwidthEstimate() { got.add("bw"); }
            public void onPlayerReleased() { got.add("rel"); }
        });
        e5.MediaPeriodId head = new e5.MediaPeriodId("a", 0);
        c.mediaPeriodQueue.mediaPeriodIds = new o7.UnmodifiableList(head, new e5.MediaPeriodId("b", 1));
        // The reporter sends a bandwidth event (1006) stamped with the head of the media-period
        // queue.
        new TaskRunner(new a6.BandwidthSampleReporter(c), 0, 0, 0).run();
        assertSame(head, c.eventTimes.get(1006).mediaPeriodId);
        new TaskRunner(11, c).run();
        // Only one "rel" and one flag check appear in got, so the second release does nothing. The
        // flags passed at release contain both 1006 and 1028, and afterwards the listener set is
        // empty.
        new TaskRunner(11, c).run();
        assertEquals(asList("bw", "rel", true), got);
        assertTrue(c.listenerSet.listeners.isEmpty());
    }

    @Test
    public void taskRunner9LogsErrors() {
        c4.PlayerMessage ok = new c4.PlayerMessage((t, p) -> got.add(p), 1, "p");
        new TaskRunner(null, ok).run();
        assertTrue(ok.processed);
        c4.PlayerMessage bad = new c4.PlayerMessage((t, p) -> { throw new c4.PlaybackException(1, null, 7); }, 1, null);
        // A handler that throws still leaves the message marked processed. The exception is
        // rethrown, and a single entry is logged under the ExoPlayerImplInternal tag.
        assertThrows(c4.PlaybackException.class, new TaskRunner(null, bad)::run);
        assertTrue(bad.processed);
        assertEquals(1, ShadowLog.getLogsForTag("ExoPlayerImplInternal").size());
    }

    @Test
    public void taskRunner10_12_27() {
        d6.VideoSurfaceView v = new d6.VideoSurfaceView();
        v.surfaceTexture = new SurfaceTexture(1);
        v.surface = new Surface(v.surfaceTexture);
        v.surfaceListeners.add(new c4.VideoSurfaceListener(got::add));
        Surface u = v.surface;
        new TaskRunner(12, v).run();
        // Two runs of kind 12 release the surface and clear the texture, yet the surface listener
        // receives null only once.
        new TaskRunner(12, v).run();
        assertFalse(u.isValid());
        assertNull(v.surfaceTexture);
        // Kinds 10 and 27 simply run the given action, which adds 10 and 27 after the null.
        new TaskRunner(10, (c4.TriggeredAction) () -> got.add(10)).run();
        new TaskRunner(27, (j5.RunnableTask) () -> got.add(27)).run();
        assertEquals(asList(null, 10, 27), got);
    }
}
