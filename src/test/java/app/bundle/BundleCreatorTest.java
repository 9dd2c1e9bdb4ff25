/*
 * Exercises BundleCreator and the bundle CREATORs. Most tests build a Bundle with b, read it back
 * through either a kind number or a type's CREATOR, and check the fields and their defaults. Other
 * tests use BundleCreator as a listener-event source, a value provider and a set of static helpers
 * that throw formatted exceptions. heard collects what the shared listener receives, in arrival
 * order, so tests can check both the order and the count.
 */
package app.bundle;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import ads.AdGroupsState;
import c4.*;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleCreatorTest {
    private final ArrayList<Object> heard = new ArrayList<>();
    /**
     * Records each error and each first-frame event in heard, so a test can assert the exact
     * sequence.
     */
    private final PlayerListener listener = new PlayerListener() {
        public void onPlayerError(PlaybackException error) { heard.add(error); }
        public void onRenderedFirstFrame() { heard.add("frame"); }
    };

    /**
     * Builds a Bundle from alternating keys and values, choosing the put method by runtime type.
     * byte[] is tested before Object[]; Object[] becomes a parcelable ArrayList, so nested Bundles
     * and Uris can be passed as lists; a Bundle value takes the Parcelable branch. Anything
     * unmatched is stored as a CharSequence, so any other type throws ClassCastException. An odd
     * argument count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Bundle b(Object... kv) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof Integer) bundle.putInt(k, (Integer) v);
            else if (v instanceof Long) bundle.putLong(k, (Long) v);
            else if (v instanceof Float) bundle.putFloat(k, (Float) v);
            else if (v instanceof Boolean) bundle.putBoolean(k, (Boolean) v);
            else if (v instanceof byte[]) bundle.putByteArray(k, (byte[]) v);
            else if (v instanceof int[]) bundle.putIntArray(k, (int[]) v);
            else if (v instanceof Object[]) bundle.putParcelableArrayList(k, new ArrayList(Arrays.asList((Object[]) v)));
            else if (v instanceof Parcelable) bundle.putParcelable(k, (Parcelable) v);
            else bundle.putCharSequence(k, (CharSequence) v);
        }
        return bundle;
    }

    /**
     * A new BundleCreator per call; the kind alone decides which type comes back, as the casts at
     * each call site expect.
     */
    private static Object read(int kind, Bundle bundle) {
        return new BundleCreator(kind).fromBundle(bundle);
    }

    @Test
    public void formatReadsInitDataColourAndDefaults() {
        // Initialization data comes from c_0, c_1 and c_3. The test expects only two entries, with
        // {2} second, so reading stops at the first missing index, c_2, and c_3 is ignored.
        Format f = (Format) Format.FORMAT_CREATOR.fromBundle(b("0", "id1", "a", "video/avc", "c_0", new byte[] {1}, "c_1", new byte[] {2},
                "c_3", new byte[] {4}, "f", 640, "m", b("0", 6, "2", 7)));
        assertEquals("id1", f.id);
        assertEquals("video/avc", f.sampleMimeType);
        assertEquals(2, f.initializationData.size());
        assertArrayEquals(new byte[] {2}, (byte[]) f.initializationData.get(1));
        assertEquals(640, f.width);
        // Absent numeric keys fall back to defaults: height -1, pixel ratio 1 and subsample offset
        // Long.MAX_VALUE.
        assertEquals(-1, f.height);
        assertEquals(1.0f, f.pixelWidthHeightRatio, 0);
        assertEquals(Long.MAX_VALUE, f.subsampleOffset);
        // The nested bundle under m becomes colorInfo; its missing key 1 gives colorRange -1, and
        // HDR static info stays null.
        assertEquals(6, f.colorInfo.colorSpace);
        assertEquals(-1, f.colorInfo.colorRange);
        assertEquals(7, f.colorInfo.colorTransfer);
        assertNull(f.colorInfo.hdrStaticInfo);
    }

    @Test
    public void ratingsByKindAndByTypeTag() {
        // Key 0 is the rating type tag: 0 heart, 1 percentage, 2 star, 3 thumb. For heart and
        // thumb ratings, key 1 is the rated flag and key 2 the value, so a heart value without key
        // 1 reads as unrated.
        assertTrue(((HeartRating) read(18, b("0", 0, "1", true, "2", true))).heart);
        assertFalse(((HeartRating) read(18, b("0", 0, "2", true))).rated);
        assertEquals(40f, ((PercentageRating) read(23, b("0", 1, "1", 40f))).percent, 0);
        StarRating stars = (StarRating) read(25, b("0", 2, "2", 3.5f));
        // With key 1 absent, a star rating gets a maximum of 5 stars.
        assertEquals(5, stars.maxStars);
        assertEquals(3.5f, stars.starRating, 0);
        ThumbRating thumbs = (ThumbRating) read(26, b("0", 3, "1", true));
        assertTrue(thumbs.rated && !thumbs.thumbsUp);
        // Rating.CREATOR dispatches on key 0 alone and returns the same subclasses as the
        // kind-based readers.
        assertEquals(10, ((StarRating) Rating.CREATOR.fromBundle(b("0", 2, "1", 10))).maxStars);
        // A percentage rating without key 1 reads back as -1.
        assertEquals(-1f, ((PercentageRating) Rating.CREATOR.fromBundle(b("0", 1))).percent, 0);
        assertTrue(((ThumbRating) Rating.CREATOR.fromBundle(b("0", 3, "1", true, "2", true))).thumbsUp);
        assertFalse(((HeartRating) Rating.CREATOR.fromBundle(b("0", 0))).rated);
    }

    @Test
    public void unknownRatingTypeIsRefused() {
        // Any tag outside 0 to 3 is refused, and the message ends with the tag value.
        assertEquals("Unknown RatingType: 9",
                assertThrows(IllegalArgumentException.class, () -> Rating.CREATOR.fromBundle(b("0", 9))).getMessage());
    }

    @Test
    public void mediaItemWithLiveConfigMetadataAndClipping() {
        byte[] art = {1};
        // Metadata nests a percentage rating under key 8 and artwork bytes under key a.
        Bundle meta = b("0", "Title", "8", b("0", 1, "1", 50f), "a", art, "c", 7, "f", true);
        MediaItem item = (MediaItem) MediaItem.CREATOR.fromBundle(b("0", "m1", "1", b("0", 5000L, "4", 1.5f), "2", meta,
                "3", b("0", 100L, "1", 900L, "4", true)));
        // Changing the source array after reading tests that the metadata's artwork does not
        // follow the change; the test expects the artwork to still read 1.
        art[0] = 9;
        assertEquals("m1", item.mediaId);
        assertEquals(5000L, item.liveConfiguration.targetOffsetMs);
        // The unset minimum offset reads back as this fixed default, while the offsets that were
        // given keep their values.
        assertEquals(-9223372036854775807L, item.liveConfiguration.minOffsetMs);
        assertEquals(1.5f, item.liveConfiguration.maxPlaybackSpeed, 0);
        MediaMetadata md = item.mediaMetadata;
        assertEquals("Title", md.a);
        assertEquals(50f, ((PercentageRating) md.userRating).percent, 0);
        assertNull(md.j);
        assertEquals(1, md.artworkData[0]);
        assertEquals(Integer.valueOf(7), md.n);
        assertEquals(Boolean.TRUE, md.q);
        assertNull(md.o);
        assertNull(md.artworkDataType);
        assertEquals(100L, item.clipping.startPositionMs);
        assertEquals(900L, item.clipping.endPositionMs);
        assertTrue(item.clipping.startsAtKeyFrame);
        // An empty Bundle yields the shared UNSET and EMPTY instances, checked with assertSame,
        // plus an empty media id.
        MediaItem bare = (MediaItem) MediaItem.CREATOR.fromBundle(new Bundle());
        assertEquals("", bare.mediaId);
        assertSame(LiveConfiguration.UNSET, bare.liveConfiguration);
        assertSame(MediaMetadata.EMPTY, bare.mediaMetadata);
        assertSame(ClippingProperties.UNSET, bare.clipping);
        // Kind 21 reads a LiveConfiguration directly; key 2 sets the maximum offset, and the unset
        // minimum speed gets the default shown.
        LiveConfiguration live = (LiveConfiguration) read(21, b("2", 8000L));
        assertEquals(8000L, live.maxOffsetMs);
        assertEquals(-3.4028235E38f, live.minPlaybackSpeed, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeClippingStartIsRefused() {
        // A negative clipping start position is rejected while reading, not later.
        ClippingConfiguration.CREATOR.fromBundle(b("0", -1L));
    }

    @Test
    public void periodWindowAndTrackGroup() {
        Uri ad = Uri.parse("https://example.com/ad");
        // An ad group bundle holding a time, a one-element Uri list, a state array and the
        // server-side flag under key 6.
        Bundle group = b("0", 2000L, "1", 1, "2", new Object[] {ad}, "3", new int[] {1}, "6", true);
        // Key 4 nests the ad playback state, whose key 1 lists the group bundles.
        Period period = (Period) read(27, b("0", 2, "1", 10L, "3", true, "4", b("1", new Object[] {group}, "4", 1)));
        assertEquals(2, period.windowIndex);
        assertEquals(10L, period.durationUs);
        assertTrue(period.isPlaceholder);
        AdGroupsState ads = (AdGroupsState) period.adPlaybackState;
        assertEquals(1, ads.count);
        assertEquals(-9223372036854775807L, ads.secondValue);
        assertEquals(2000L, ads.adGroups[0].timeUs);
        // assertSame shows the Uri object from the bundle is kept as it is, not parsed again.
        assertSame(ad, ads.adGroups[0].uris[0]);
        assertTrue(ads.adGroups[0].isServerSideInserted);
        // With no durations key, the durations array is empty.
        assertEquals(0, ads.adGroups[0].durationsUs.length);
        // With no key 4, the period uses the shared NONE state.
        assertSame(f5.AdPlaybackState.NONE, ((Period) read(27, new Bundle())).adPlaybackState);

        // A window without a uid key gets SINGLE_WINDOW_UID; a missing live configuration stays
        // null here, unlike MediaItem's UNSET.
        Window window = (Window) read(28, b("1", b("0", "m2"), "5", true, "8", true, "c", 3));
        assertEquals("m2", window.mediaItem.mediaId);
        assertSame(Window.SINGLE_WINDOW_UID, window.uid);
        assertTrue(window.isSeekable && window.isPlaceholder && !window.isDynamic);
        assertEquals(3, window.lastPeriodIndex);
        assertNull(window.liveConfiguration);

        // Kind 0 reads a nested track group under key 0 and the track type under key 2. The
        // support and selection arrays are absent, so they default to zero-filled arrays sized by
        // the two formats.
        TrackGroupInfo tracks = (TrackGroupInfo) read(0, b("0", b("0", new Object[] {b("0", "f0"), b("0", "f1")}, "1", "g"), "2", 2));
        assertEquals("g", tracks.group.id);
        assertEquals("f1", tracks.group.formats[1].id);
        assertArrayEquals(new int[2], tracks.trackSupport);
        assertArrayEquals(new boolean[2], tracks.trackSelected);
        assertEquals(2, tracks.trackType);
    }

    @Test(expected = NullPointerException.class)
    public void missingTrackGroupThrows() {
        // Without the key-0 group bundle, kind 0 fails with NullPointerException.
        read(0, b("1", new int[] {4}));
    }

    @Test
    public void collectorListenerEventsAndProvidedValue() {
        // Applying kind 0 to a clock gives an AnalyticsCollector whose event times come from that
        // clock, here 42.
        d4.AnalyticsCollector events = (d4.AnalyticsCollector) new BundleCreator(0).apply((b6.Clock) () -> 42L);
        events.listenerSet = new b6.ListenerSet(new BundleCreator(14));
        events.listenerSet.add(listener);
        // Event 7 is recorded with the clock's time before the assertion reads it back.
        events.sendEvent(events.playerEventTime(), 7, new BundleCreator(15));
        new BundleCreator(13).invoke(listener);
        new BundleCreator(14).invoke(listener);
        new BundleCreator(14).onIterationFinished(listener, new b6.FlagSet(new SparseBooleanArray()));
        // Across the kind 13 and 14 calls, the listener gets exactly two events: the first frame,
        // then a PlaybackException with the release-timeout message and code 1003.
        assertEquals(42L, events.eventTimes.get(7).realtimeMs);
        assertEquals("frame", heard.get(0));
        PlaybackException error = (PlaybackException) heard.get(1);
        assertEquals("Player release timed out.", error.getMessage());
        assertEquals(1003, error.errorCode);
        assertEquals(2, heard.size());
        b8.ProvidedValue value = new b8.ProvidedValue() {};
        // provide returns the source's value unchanged by identity and refuses a null value with
        // NullPointerException.
        assertSame(value, new BundleCreator(0).provide(new b8.FixedValueSource(value)));
        assertThrows(NullPointerException.class, () -> new BundleCreator(0).provide(new b8.FixedValueSource(null)));
        // Kind 15 casts its argument to the listener type, so a String fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new BundleCreator(15).invoke("not a listener"));
    }

    /**
     * Asserts both the exception type and the exact message, so any change in how the message is
     * built shows up.
     */
    private static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(type, call).getMessage());
    }

    @Test
    public void failHelpersThrowTheirMessages() {
        // Each helper concatenates its text and numbers in argument order; for example,
        // failWithStateDetail("m", 1, 2) gives "m12" and failWithIndex(3, "index ") gives "index
        // 3".
        fails(IllegalArgumentException.class, "index 3", () -> BundleCreator.failWithIndex(3, "index "));
        fails(IllegalArgumentException.class, "bad", () -> BundleCreator.failWithMessage("bad"));
        fails(c2.SuperNotCalledException.class, "Fragment f did not", () -> BundleCreator.failFragment("f", " did not"));
        fails(IllegalStateException.class, "state 1", () -> BundleCreator.failWithState(1, "state "));
        fails(Exception.class, "checked", () -> BundleCreator.rethrowChecked("checked"));
        fails(IllegalStateException.class, "m12", () -> BundleCreator.failWithStateDetail("m", 1, 2));
        fails(IllegalStateException.class, "s1", () -> BundleCreator.failWithSuffix(1, "s"));
        fails(IllegalStateException.class, "p12", () -> BundleCreator.failWithPair("p", 1, 2));
        fails(IllegalStateException.class, "x1", () -> BundleCreator.failWithPrefix(1, "x"));
        fails(IllegalArgumentException.class, "a12", () -> BundleCreator.failWithArgumentPair("a", 1, 2));
        Throwable cause = new Throwable();
        // failWithCause keeps the given Throwable as the cause, checked by identity.
        assertSame(cause, assertThrows(RuntimeException.class,
                () -> BundleCreator.failWithCause("c", 1, cause)).getCause());
    }
}
