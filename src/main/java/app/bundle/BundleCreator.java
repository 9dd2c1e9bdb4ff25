package app.bundle;

import ac.o_2;

import android.net.Uri;
import android.os.Bundle;

import b6.a0_2;
import b6.g0_2;
import b6.j_2;
import b6.k_2;

import b8.e0_2;
import b8.f_2;

import c2.v0_2;

import c4.a1_2;
import c4.a2_2;
import c4.b1_2;
import c4.c2_2;
import c4.d2_2;
import c4.f0_2;
import c4.f2_2;
import c4.h_2;
import c4.i_2;
import c4.l1_2;
import c4.o0_2;
import c4.p0_2;
import c4.p1_2;
import c4.q0_2;
import c4.s0_2;
import c4.t0_2;
import c4.u0_2;
import c4.u1_2;
import c4.w0;
import c4.x1_2;
import c4.z0_2;

import d0.p_2;

import d4.d_2;

import e5.f1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import n7.c_2;

import o7.c0_2;

public final class BundleCreator
implements c_2,
j_2,
k_2,
h_2,
f_2 {
    /**
     * This value selects the branch taken in b and invoke. Cases 17 through 28 are handled by b
     * and cases 13 and 15 by invoke. Every other value, including the 14 set by the f0_2
     * constructor, takes the default branch of both.
     */
    public final int kind;

    /**
     * The owner argument is not kept. The only effect of this constructor is kind 14.
     */
    public BundleCreator(f0_2 owner) {
        this.kind = 14;
    }

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The index is appended directly after the message text, so the message should end with its
     * own separator.
     */
    public static void failWithIndex(int index, String message) {
        throw new IllegalArgumentException(message + index);
    }

    public static void failWithMessage(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The detail is appended straight after the fragment with no separator, so it should begin
     * with its own space.
     */
    public static void failFragment(Object fragment, Object detail) {
        throw new v0_2("Fragment " + fragment + detail);
    }

    public static void failWithState(Object value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    /**
     * This throws a checked Exception that the signature does not declare, by way of
     * rethrowUnchecked. Callers therefore cannot catch it as Exception without the compiler
     * objecting that it is never thrown.
     */
    public static void rethrowChecked(String message) {
        try {
            throw new Exception(message);
        }
        catch (Throwable throwable) {
            throw BundleCreator.rethrowUnchecked(throwable);
        }
    }

    public static void failWithStateDetail(String message, Object first, Object second) {
        throw new IllegalStateException(message + first + second);
    }

    public static void failWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(message + value, cause);
    }

    public static void failWithSuffix(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void failWithPair(String message, Object first, Object second) {
        throw new IllegalStateException(message + first + second);
    }

    public static void failWithPrefix(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void failWithArgumentPair(String message, Object first, Object second) {
        throw new IllegalArgumentException((message + first + second).toString());
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public Object apply_2(Object input) {
        // Any input that is not an a0_2 throws ClassCastException.
        return new d_2((a0_2)input);
    }

    // Bundle keys are the field indexes written in base 36.
    @Override
    public i_2 b(Bundle bundle) {
        switch (this.kind) {
            case 17: {
                p0_2 defaults = p0_2.T;
                o0_2 builder = new o0_2();
                if (bundle != null) {
                    ClassLoader classLoader = b6.a_2.class.getClassLoader();
                    int sdkInt = g0_2.a;
                    bundle.setClassLoader(classLoader);
                }
                // Key 0 in base 36 is "0", key 10 is "a" and key 29 is "t". The writer must use
                // the same encoding or every field falls back to defaults.
                String id = bundle.getString(Integer.toString(0, 36));
                builder.a = id == null ? defaults.n : id;
                String label = bundle.getString(Integer.toString(1, 36));
                builder.b = label == null ? defaults.o : label;
                String language = bundle.getString(Integer.toString(2, 36));
                builder.c = language == null ? defaults.p : language;
                builder.d = bundle.getInt(Integer.toString(3, 36), defaults.q);
                builder.e = bundle.getInt(Integer.toString(4, 36), defaults.r);
                builder.f = bundle.getInt(Integer.toString(5, 36), defaults.s);
                builder.g = bundle.getInt(Integer.toString(6, 36), defaults.t);
                String codecs = bundle.getString(Integer.toString(7, 36));
                builder.h = codecs == null ? defaults.v : codecs;
                u4.c_2 metadata = (u4.c_2) bundle.getParcelable(Integer.toString(8, 36));
                builder.i = metadata == null ? defaults.w : metadata;
                String containerMimeType = bundle.getString(Integer.toString(9, 36));
                builder.j = containerMimeType == null ? defaults.x : containerMimeType;
                String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                builder.k = sampleMimeType == null ? defaults.y : sampleMimeType;
                builder.l = bundle.getInt(Integer.toString(11, 36), defaults.z);
                ArrayList initializationData = new ArrayList<>();
                int index = 0;
                // Entries are read under keys "c_0", "c_1", … up to "c_a" for index 10, and
                // reading stops at the first missing key. A gap therefore drops every later entry,
                // and a bundle with none of these keys yields an empty list rather than null.
                while (true) {
                    String prefix = Integer.toString(12, 36);
                    String suffix = Integer.toString(index, 36);
                    int capacity = a9.d_2.f(a9.d_2.f(1, prefix), suffix);
                    byte[] entry = bundle.getByteArray(new StringBuilder(capacity).append(prefix).append("_").append(suffix)
                            .toString());
                    if (entry == null) {
                        break;
                    }
                    initializationData.add(entry);
                    index++;
                }
                builder.m = initializationData;
                // No default is given for this parcelable or for field u below, so an absent key
                // leaves null in the builder.
                builder.n = (g4.c_2) bundle.getParcelable(Integer.toString(13, 36));
                builder.o = bundle.getLong(Integer.toString(14, 36), defaults.C);
                builder.p = bundle.getInt(Integer.toString(15, 36), defaults.D);
                builder.q = bundle.getInt(Integer.toString(16, 36), defaults.E);
                builder.r = bundle.getFloat(Integer.toString(17, 36), defaults.F);
                builder.s = bundle.getInt(Integer.toString(18, 36), defaults.G);
                builder.t = bundle.getFloat(Integer.toString(19, 36), defaults.H);
                builder.u = bundle.getByteArray(Integer.toString(20, 36));
                builder.v = bundle.getInt(Integer.toString(21, 36), defaults.J);
                Bundle colorBundle = bundle.getBundle(Integer.toString(22, 36));
                c6.c_2 colorInfo;
                // An absent colour bundle gives null, not a value from defaults. Inside the
                // bundle, missing ints become -1 and a missing byte array becomes null.
                if (colorBundle == null) {
                    colorInfo = null;
                } else {
                    int colorSpace = colorBundle.getInt(Integer.toString(0, 36), -1);
                    int colorRange = colorBundle.getInt(Integer.toString(1, 36), -1);
                    int colorTransfer = colorBundle.getInt(Integer.toString(2, 36), -1);
                    byte[] hdrStaticInfo = colorBundle.getByteArray(Integer.toString(3, 36));
                    colorInfo = new c6.c_2(hdrStaticInfo, colorSpace, colorRange, colorTransfer);
                }
                builder.w = colorInfo;
                builder.x = bundle.getInt(Integer.toString(23, 36), defaults.L);
                builder.y = bundle.getInt(Integer.toString(24, 36), defaults.M);
                builder.z = bundle.getInt(Integer.toString(25, 36), defaults.N);
                builder.A = bundle.getInt(Integer.toString(26, 36), defaults.O);
                builder.B = bundle.getInt(Integer.toString(27, 36), defaults.P);
                builder.C = bundle.getInt(Integer.toString(28, 36), defaults.Q);
                builder.D = bundle.getInt(Integer.toString(29, 36), defaults.R);
                return new p0_2(builder);
            }
            case 18: {
                // The type tag under key "0" must be 0. A missing tag reads as -1 and fails this
                // check.
                b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                q0_2 rating;
                // Field 1 tells whether a value was stored. Field 2 is read only when field 1 is
                // true, so a lone field 2 is ignored.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                    rating = new q0_2(value);
                } else {
                    rating = new q0_2();
                }
                return rating;
            }
            case 19: {
                String mediaId = bundle.getString(Integer.toString(0, 36), "");
                Objects.requireNonNull(mediaId);
                Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                w0 liveConfiguration;
                // Absent nested bundles fall back to the shared instances w0.s, b1_2.U and u0_2.t
                // rather than null.
                if (liveBundle == null) {
                    liveConfiguration = w0.s;
                } else {
                    long targetOffset = liveBundle.getLong(Integer.toString(0, 36), -9223372036854775807L);
                    long minOffset = liveBundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                    long maxOffset = liveBundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                    float minSpeed = liveBundle.getFloat(Integer.toString(3, 36), -3.4028235E38f);
                    float maxSpeed = liveBundle.getFloat(Integer.toString(4, 36), -3.4028235E38f);
                    liveConfiguration = new w0(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
                }
                Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                b1_2 mediaMetadata = metadataBundle == null ? b1_2.U : (b1_2) b1_2.V.b(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                u0_2 clipping = clippingBundle == null ? u0_2.t : (u0_2) t0_2.s.b(clippingBundle);
                return new z0_2(mediaId, clipping, null, liveConfiguration, mediaMetadata);
            }
            case 20: {
                s0_2 clippingBuilder = new s0_2();
                long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                // A missing start position becomes 0. A stored negative start fails the check
                // passed to b6.a_2.h.
                b6.a_2.h(startPosition >= 0L);
                clippingBuilder.a = startPosition;
                long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                // Long.MIN_VALUE is the only negative end value allowed, and it is also the value
                // used when the key is absent. Any other end position must be at least 0.
                b6.a_2.h(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                clippingBuilder.b = endPosition;
                clippingBuilder.c = bundle.getBoolean(Integer.toString(2, 36), false);
                clippingBuilder.d = bundle.getBoolean(Integer.toString(3, 36), false);
                clippingBuilder.e = bundle.getBoolean(Integer.toString(4, 36), false);
                return new u0_2(clippingBuilder);
            }
            case 21: {
                // These fallback values match the ones used for the nested live bundles in cases
                // 19 and 28. Keep all three in step.
                long targetOffset = bundle.getLong(Integer.toString(0, 36), -9223372036854775807L);
                long minOffset = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long maxOffset = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                float minSpeed = bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f);
                float maxSpeed = bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f);
                return new w0(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
            }
            case 22: {
                a1_2 metadataBuilder = new a1_2();
                metadataBuilder.a = bundle.getCharSequence(Integer.toString(0, 36));
                metadataBuilder.b = bundle.getCharSequence(Integer.toString(1, 36));
                metadataBuilder.c = bundle.getCharSequence(Integer.toString(2, 36));
                metadataBuilder.d = bundle.getCharSequence(Integer.toString(3, 36));
                metadataBuilder.e = bundle.getCharSequence(Integer.toString(4, 36));
                metadataBuilder.f = bundle.getCharSequence(Integer.toString(5, 36));
                metadataBuilder.g = bundle.getCharSequence(Integer.toString(6, 36));
                metadataBuilder.h = (Uri) bundle.getParcelable(Integer.toString(7, 36));
                byte[] artworkData = bundle.getByteArray(Integer.toString(10, 36));
                // The artwork type is read only when key 29 ("t") is present, so an absent value
                // stays null instead of becoming 0.
                Integer artworkDataType = bundle.containsKey(Integer.toString(29, 36))
                        ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The byte array is cloned, so later changes to the array held by the bundle do
                // not reach the builder.
                metadataBuilder.k = artworkData != null ? artworkData.clone() : null;
                metadataBuilder.l = artworkDataType;
                metadataBuilder.m = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                metadataBuilder.x = bundle.getCharSequence(Integer.toString(22, 36));
                metadataBuilder.y = bundle.getCharSequence(Integer.toString(23, 36));
                metadataBuilder.z = bundle.getCharSequence(Integer.toString(24, 36));
                metadataBuilder.C = bundle.getCharSequence(Integer.toString(27, 36));
                metadataBuilder.D = bundle.getCharSequence(Integer.toString(28, 36));
                metadataBuilder.E = bundle.getCharSequence(Integer.toString(30, 36));
                // Key 1000 is written in base 36 as "rs". Unlike the numbered fields, this one is
                // a whole nested bundle taken as is.
                metadataBuilder.F = bundle.getBundle(Integer.toString(1000, 36));
                // Keys 8 and 9 are decoded with the same creator, u1_2.n. A missing key, or one
                // mapped to null, leaves field i or j untouched.
                boolean hasUserRating = bundle.containsKey(Integer.toString(8, 36));
                BundleCreator ratingCreator = u1_2.n;
                if (hasUserRating) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                    if (ratingBundle != null) {
                        metadataBuilder.i = (u1_2) ratingCreator.b(ratingBundle);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                    if (ratingBundle != null) {
                        metadataBuilder.j = (u1_2) ratingCreator.b(ratingBundle);
                    }
                }
                // Each of these optional ints and the boolean is assigned only when its key
                // exists. Otherwise the builder keeps its own initial value instead of a bundle
                // default of 0 or false.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    metadataBuilder.n = bundle.getInt(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    metadataBuilder.o = bundle.getInt(Integer.toString(13, 36));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    metadataBuilder.p = bundle.getInt(Integer.toString(14, 36));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    metadataBuilder.q = bundle.getBoolean(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    metadataBuilder.r = bundle.getInt(Integer.toString(16, 36));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    metadataBuilder.s = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    metadataBuilder.t = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    metadataBuilder.u = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    metadataBuilder.v = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    metadataBuilder.w = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    metadataBuilder.A = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    metadataBuilder.B = bundle.getInt(Integer.toString(26, 36));
                }
                return new b1_2(metadataBuilder);
            }
            case 23: {
                // The type tag must be 1 for this decoder.
                b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // A stored percent of exactly -1.0 is treated the same as a missing one and builds
                // the no-argument form.
                return percent == -1.0f ? new l1_2() : new l1_2(percent);
            }
            case 24: {
                // A missing tag reads as -1 and ends in the IllegalArgumentException below. Each
                // branch repeats the decoding of cases 18, 23, 25 and 26, so a change to one of
                // those must be copied here.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                u1_2 rating;
                if (ratingType == 0) {
                    b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                    if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                        boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                        rating = new q0_2(value);
                    } else {
                        rating = new q0_2();
                    }
                } else if (ratingType == 1) {
                    b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                    float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                    rating = percent == -1.0f ? new l1_2() : new l1_2(percent);
                } else if (ratingType == 2) {
                    b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                    // maxStars defaults to 5 when the key is missing. A star value of -1.0, stored
                    // or defaulted, selects the constructor without stars.
                    int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                    float stars = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                    rating = stars == -1.0f ? new x1_2(maxStars) : new x1_2(stars, maxStars);
                } else if (ratingType == 3) {
                    b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                    if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                        boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                        rating = new a2_2(value);
                    } else {
                        rating = new a2_2();
                    }
                } else {
                    throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                }
                return rating;
            }
            case 25: {
                // The type tag must be 2 for this decoder.
                b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                float stars = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                return stars == -1.0f ? new x1_2(maxStars) : new x1_2(stars, maxStars);
            }
            case 26: {
                // The type tag must be 3 for this decoder.
                b6.a_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                a2_2 rating;
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                    rating = new a2_2(value);
                } else {
                    rating = new a2_2();
                }
                return rating;
            }
            case 27: {
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                long duration = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long positionInWindow = bundle.getLong(Integer.toString(2, 36), 0L);
                // There is no explicit default here, so a missing key reads as false.
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle adBundle = bundle.getBundle(Integer.toString(4, 36));
                // A missing ad bundle falls back to the shared f5.b_2.s rather than null.
                f5.b_2 adState = adBundle != null ? (f5.b_2) f5.b_2.u.b(adBundle) : f5.b_2.s;
                c2_2 period = new c2_2();
                period.g(null, null, windowIndex, duration, positionInWindow, adState, isPlaceholder);
                return period;
            }
            case 28: {
                // Here a missing item or live bundle becomes null. Case 19 instead substitutes the
                // shared instances z0_2 would otherwise get.
                Bundle itemBundle = bundle.getBundle(Integer.toString(1, 36));
                z0_2 mediaItem = itemBundle != null ? (z0_2) z0_2.s.b(itemBundle) : null;
                long presentationStartTime = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                long windowStartTime = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                long elapsedRealtimeEpochOffset = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Integer.toString(5, 36), false);
                boolean isDynamic = bundle.getBoolean(Integer.toString(6, 36), false);
                Bundle liveBundle = bundle.getBundle(Integer.toString(7, 36));
                w0 liveConfiguration;
                if (liveBundle != null) {
                    long targetOffset = liveBundle.getLong(Integer.toString(0, 36), -9223372036854775807L);
                    long minOffset = liveBundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                    long maxOffset = liveBundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                    float minSpeed = liveBundle.getFloat(Integer.toString(3, 36), -3.4028235E38f);
                    float maxSpeed = liveBundle.getFloat(Integer.toString(4, 36), -3.4028235E38f);
                    liveConfiguration = new w0(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
                } else {
                    liveConfiguration = null;
                }
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(8, 36), false);
                long defaultPosition = bundle.getLong(Integer.toString(9, 36), 0L);
                long duration = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(Integer.toString(11, 36), 0);
                int lastPeriodIndex = bundle.getInt(Integer.toString(12, 36), 0);
                long positionInFirstPeriod = bundle.getLong(Integer.toString(13, 36), 0L);
                d2_2 window = new d2_2();
                window.b(d2_2.F, mediaItem, null, presentationStartTime, windowStartTime, elapsedRealtimeEpochOffset,
                        isSeekable, isDynamic, liveConfiguration, defaultPosition, duration, firstPeriodIndex,
                        lastPeriodIndex, positionInFirstPeriod);
                // window.b has no parameter for this flag, so it is written to the field after
                // that call.
                window.y = isPlaceholder;
                return window;
            }
            default: {
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                f1_2 trackGroup;
                if (groupBundle == null) {
                    trackGroup = null;
                } else {
                    BundleCreator formatCreator = p0_2.U;
                    ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                    o7.a0_2 defaultList = c0_2.o;
                    List formats = b6.a_2.t(formatCreator, formatBundles, o7.o0_2.r);
                    String groupId = groupBundle.getString(Integer.toString(1, 36), "");
                    p0_2[] formatArray = (p0_2[]) formats.toArray(new p0_2[0]);
                    trackGroup = new f1_2(groupId, formatArray);
                }
                // A missing group bundle leaves trackGroup null, so this throws
                // NullPointerException. The group is therefore required, even though the other
                // keys here are optional.
                Objects.requireNonNull(trackGroup);
                int[] storedSupport = bundle.getIntArray(Integer.toString(1, 36));
                // When the support or selection arrays are absent, they default to all 0 / all
                // false with one slot per entry in trackGroup.n. Stored arrays are used as they
                // come.
                int length = trackGroup.n;
                int[] emptySupport = new int[length];
                int[] trackSupport = storedSupport == null ? emptySupport : storedSupport;
                int trackType = bundle.getInt(Integer.toString(2, 36), -1);
                boolean[] storedSelected = bundle.getBooleanArray(Integer.toString(3, 36));
                boolean[] emptySelected = new boolean[length];
                boolean[] trackSelected = storedSelected == null ? emptySelected : storedSelected;
                return new f2_2(trackGroup, trackSupport, trackType, trackSelected);
            }
        }
    }

    @Override
    public e0_2 c(p_2 source) {
        // The value is handed to b8.i_2.m0 before it is returned to the caller.
        e0_2 value = ((b8.i_2) source).b;
        b8.i_2.m0(value);
        return value;
    }

    /**
     * Only the cast and a dereference happen here, so a null or wrong-typed listener throws and
     * nothing else is done.
     */
    @Override
    public void d(Object listener, b6.f_2 flags) {
        ((p1_2) listener).getClass();
    }

    @Override
    public void invoke(Object object) {
        // The cast runs before the switch, so every kind requires a p1_2 argument.
        p1_2 listener = (p1_2) object;
        switch (this.kind) {
            case 13: {
                o_2 timeout = new o_2("Player release timed out.");
                listener.o(new c4.o_2(2, timeout, 1003));
                return;
            }
            case 15:
                listener.l();
                return;
            default:
                listener.getClass();
                return;
        }
    }
}
