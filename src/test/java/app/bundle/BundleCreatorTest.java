package app.bundle;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import ads.DeviceInfo;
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
    private final p1_2 listener = new p1_2() {
        public void o(o_2 error) { heard.add(error); }
        public void l() { heard.add("frame"); }
    };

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

    private static Object read(int kind, Bundle bundle) {
        return new BundleCreator(kind).b(bundle);
    }

    @Test
    public void formatReadsInitDataColourAndDefaults() {
        p0_2 f = (p0_2) p0_2.U.b(b("0", "id1", "a", "video/avc", "c_0", new byte[] {1}, "c_1", new byte[] {2},
                "c_3", new byte[] {4}, "f", 640, "m", b("0", 6, "2", 7)));
        assertEquals("id1", f.n);
        assertEquals("video/avc", f.y);
        assertEquals(2, f.A.size());
        assertArrayEquals(new byte[] {2}, (byte[]) f.A.get(1));
        assertEquals(640, f.D);
        assertEquals(-1, f.E);
        assertEquals(1.0f, f.H, 0);
        assertEquals(Long.MAX_VALUE, f.C);
        assertEquals(6, f.K.colorSpace);
        assertEquals(-1, f.K.colorRange);
        assertEquals(7, f.K.colorTransfer);
        assertNull(f.K.hdrStaticInfo);
    }

    @Test
    public void ratingsByKindAndByTypeTag() {
        assertTrue(((q0_2) read(18, b("0", 0, "1", true, "2", true))).heart);
        assertFalse(((q0_2) read(18, b("0", 0, "2", true))).rated);
        assertEquals(40f, ((l1_2) read(23, b("0", 1, "1", 40f))).percent, 0);
        x1_2 stars = (x1_2) read(25, b("0", 2, "2", 3.5f));
        assertEquals(5, stars.maxStars);
        assertEquals(3.5f, stars.starRating, 0);
        a2_2 thumbs = (a2_2) read(26, b("0", 3, "1", true));
        assertTrue(thumbs.rated && !thumbs.thumbsUp);
        assertEquals(10, ((x1_2) u1_2.n.b(b("0", 2, "1", 10))).maxStars);
        assertEquals(-1f, ((l1_2) u1_2.n.b(b("0", 1))).percent, 0);
        assertTrue(((a2_2) u1_2.n.b(b("0", 3, "1", true, "2", true))).thumbsUp);
        assertFalse(((q0_2) u1_2.n.b(b("0", 0))).rated);
    }

    @Test
    public void unknownRatingTypeIsRefused() {
        assertEquals("Unknown RatingType: 9",
                assertThrows(IllegalArgumentException.class, () -> u1_2.n.b(b("0", 9))).getMessage());
    }

    @Test
    public void mediaItemWithLiveConfigMetadataAndClipping() {
        byte[] art = {1};
        Bundle meta = b("0", "Title", "8", b("0", 1, "1", 50f), "a", art, "c", 7, "f", true);
        z0_2 item = (z0_2) z0_2.s.b(b("0", "m1", "1", b("0", 5000L, "4", 1.5f), "2", meta,
                "3", b("0", 100L, "1", 900L, "4", true)));
        art[0] = 9;
        assertEquals("m1", item.mediaId);
        assertEquals(5000L, item.liveConfiguration.targetOffsetMs);
        assertEquals(-9223372036854775807L, item.liveConfiguration.minOffsetMs);
        assertEquals(1.5f, item.liveConfiguration.maxPlaybackSpeed, 0);
        b1_2 md = item.mediaMetadata;
        assertEquals("Title", md.a);
        assertEquals(50f, ((l1_2) md.i).percent, 0);
        assertNull(md.j);
        assertEquals(1, md.k[0]);
        assertEquals(Integer.valueOf(7), md.n);
        assertEquals(Boolean.TRUE, md.q);
        assertNull(md.o);
        assertNull(md.l);
        assertEquals(100L, item.clipping.startPositionMs);
        assertEquals(900L, item.clipping.endPositionMs);
        assertTrue(item.clipping.startsAtKeyFrame);
        z0_2 bare = (z0_2) z0_2.s.b(new Bundle());
        assertEquals("", bare.mediaId);
        assertSame(w0.s, bare.liveConfiguration);
        assertSame(b1_2.U, bare.mediaMetadata);
        assertSame(u0_2.t, bare.clipping);
        w0 live = (w0) read(21, b("2", 8000L));
        assertEquals(8000L, live.maxOffsetMs);
        assertEquals(-3.4028235E38f, live.minPlaybackSpeed, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeClippingStartIsRefused() {
        t0_2.s.b(b("0", -1L));
    }

    @Test
    public void periodWindowAndTrackGroup() {
        Uri ad = Uri.parse("https://example.com/ad");
        Bundle group = b("0", 2000L, "1", 1, "2", new Object[] {ad}, "3", new int[] {1}, "6", true);
        c2_2 period = (c2_2) read(27, b("0", 2, "1", 10L, "3", true, "4", b("1", new Object[] {group}, "4", 1)));
        assertEquals(2, period.windowIndex);
        assertEquals(10L, period.durationUs);
        assertTrue(period.isPlaceholder);
        DeviceInfo ads = (DeviceInfo) period.adPlaybackState;
        assertEquals(1, ads.count);
        assertEquals(-9223372036854775807L, ads.secondValue);
        assertEquals(2000L, ads.adGroups[0].timeUs);
        assertSame(ad, ads.adGroups[0].uris[0]);
        assertTrue(ads.adGroups[0].isServerSideInserted);
        assertEquals(0, ads.adGroups[0].durationsUs.length);
        assertSame(f5.b_2.s, ((c2_2) read(27, new Bundle())).adPlaybackState);

        d2_2 window = (d2_2) read(28, b("1", b("0", "m2"), "5", true, "8", true, "c", 3));
        assertEquals("m2", window.mediaItem.mediaId);
        assertSame(d2_2.F, window.uid);
        assertTrue(window.isSeekable && window.y && !window.isDynamic);
        assertEquals(3, window.lastPeriodIndex);
        assertNull(window.liveConfiguration);

        f2_2 tracks = (f2_2) read(0, b("0", b("0", new Object[] {b("0", "f0"), b("0", "f1")}, "1", "g"), "2", 2));
        assertEquals("g", tracks.group.id);
        assertEquals("f1", tracks.group.formats[1].n);
        assertArrayEquals(new int[2], tracks.trackSupport);
        assertArrayEquals(new boolean[2], tracks.trackSelected);
        assertEquals(2, tracks.trackType);
    }

    @Test(expected = NullPointerException.class)
    public void missingTrackGroupThrows() {
        read(0, b("1", new int[] {4}));
    }

    @Test
    public void collectorListenerEventsAndProvidedValue() {
        d4.d_2 events = (d4.d_2) new BundleCreator(0).apply_2((b6.a0_2) () -> 42L);
        events.s = new b6.m_2(new BundleCreator(14));
        events.s.a(listener);
        events.K(events.F(), 7, new BundleCreator(15));
        new BundleCreator(13).invoke(listener);
        new BundleCreator(14).invoke(listener);
        new BundleCreator(14).d(listener, new b6.f_2(new SparseBooleanArray()));
        assertEquals(42L, events.eventTimes.get(7).realtimeMs);
        assertEquals("frame", heard.get(0));
        o_2 error = (o_2) heard.get(1);
        assertEquals("Player release timed out.", error.getMessage());
        assertEquals(1003, error.errorCode);
        assertEquals(2, heard.size());
        b8.e0_2 value = new b8.e0_2() {};
        assertSame(value, new BundleCreator(0).c(new b8.i_2(value)));
        assertThrows(NullPointerException.class, () -> new BundleCreator(0).c(new b8.i_2(null)));
        assertThrows(ClassCastException.class, () -> new BundleCreator(15).invoke("not a listener"));
    }

    private static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(type, call).getMessage());
    }

    @Test
    public void failHelpersThrowTheirMessages() {
        fails(IllegalArgumentException.class, "index 3", () -> BundleCreator.failWithIndex(3, "index "));
        fails(IllegalArgumentException.class, "bad", () -> BundleCreator.failWithMessage("bad"));
        fails(c2.v0_2.class, "Fragment f did not", () -> BundleCreator.failFragment("f", " did not"));
        fails(IllegalStateException.class, "state 1", () -> BundleCreator.failWithState(1, "state "));
        fails(Exception.class, "checked", () -> BundleCreator.rethrowChecked("checked"));
        fails(IllegalStateException.class, "m12", () -> BundleCreator.failWithStateDetail("m", 1, 2));
        fails(IllegalStateException.class, "s1", () -> BundleCreator.failWithSuffix(1, "s"));
        fails(IllegalStateException.class, "p12", () -> BundleCreator.failWithPair("p", 1, 2));
        fails(IllegalStateException.class, "x1", () -> BundleCreator.failWithPrefix(1, "x"));
        fails(IllegalArgumentException.class, "a12", () -> BundleCreator.failWithArgumentPair("a", 1, 2));
        Throwable cause = new Throwable();
        assertSame(cause, assertThrows(RuntimeException.class,
                () -> BundleCreator.failWithCause("c", 1, cause)).getCause());
    }
}
