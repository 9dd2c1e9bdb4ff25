/*
 * Rebuilds media objects from Android Bundles and dispatches player listener events, with the
 * final `kind` field choosing the behaviour for each instance. `fromBundle` reads keys that are
 * field indexes written in base 36. Depending on `kind`, it returns a Format, one of the rating
 * types, a MediaItem, clipping or live settings, MediaMetadata, a Period, a Window or a
 * TrackGroupInfo. Nested values are decoded by inline copies of the same logic or by the CREATOR
 * objects of the nested types. `invoke` passes a fixed callback to a PlayerListener, `apply` wraps
 * a Clock in a new AnalyticsCollector, and `provide` unwraps a fixed value. The static helpers
 * build a message by concatenation and always throw.
 */
package app.bundle;

import ac.PlayerTimeoutException;

import android.os.Bundle;

import b6.Clock;
import b6.ListenerEvent;
import b6.IterationFinishedEvent;

import b8.ProvidedValue;
import b8.ValueFactory;

import c2.SuperNotCalledException;

import c4.MediaMetadataBuilder;
import c4.ThumbRating;
import c4.MediaMetadata;
import c4.Period;
import c4.Window;
import c4.Player;
import c4.TrackGroupInfo;
import c4.BundleReader;
import c4.Bundleable;
import c4.PercentageRating;
import c4.FormatBuilder;
import c4.Format;
import c4.PlayerListener;
import c4.HeartRating;
import c4.ClippingConfigurationBuilder;
import c4.ClippingConfiguration;
import c4.ClippingProperties;
import c4.Rating;
import c4.LiveConfiguration;
import c4.StarRating;
import c4.MediaItem;

import d0.ValueSource;

import d4.AnalyticsCollector;

import e5.TrackGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import media.util.MediaUtil;

import n7.Function;

/**
 * Instances hold nothing but the immutable `kind`, so one instance can be reused for any number of
 * calls. Which interface method does useful work depends on that value; for example, a `kind`
 * meant for `invoke` still takes the TrackGroupInfo default branch if `fromBundle` is called on
 * it.
 */
public final class BundleCreator
implements Function,
ListenerEvent,
IterationFinishedEvent,
BundleReader,
ValueFactory {
    /**
     * This value selects the branch taken in fromBundle and invoke. Cases 17 through 28 are
     * handled by fromBundle and cases 13 and 15 by invoke. Every other value, including the 14 set
     * by the BundleCreator(Player) constructor, takes the default branch of both.
     */
    public final int kind;

    /**
     * The owner argument is never read. The instance always gets kind 14, so `fromBundle` reads a
     * TrackGroupInfo and `invoke` only checks that its argument is a non-null PlayerListener.
     */
    public BundleCreator(Player owner) {
        this.kind = 14;
    }

    /**
     * No range check is done here. An unhandled value is accepted and later selects the default
     * branch of `fromBundle` and `invoke`.
     */
    public BundleCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The text comes first and the index is appended, so failWithIndex(3, "Bad index: ") throws
     * with the message "Bad index: 3". Although declared void, this method and every other fail
     * helper here never return normally.
     */
    public static void failWithIndex(int index, String message) {
        throw new IllegalArgumentException(message + index);
    }

    /**
     * The message is turned into text with toString, so a null argument raises
     * NullPointerException in place of the intended IllegalArgumentException.
     */
    public static void failWithMessage(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The message is "Fragment " followed directly by both arguments, with no separator added, so
     * any spacing must already be in `detail`.
     */
    public static void failFragment(Object fragment, Object detail) {
        throw new SuperNotCalledException("Fragment " + fragment + detail);
    }

    /**
     * The message text is placed before the value, so failWithState(7, "count=") yields "count=7".
     */
    public static void failWithState(Object value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    /**
     * Creates a checked Exception and lets the caller receive it without a throws clause. The
     * catch always receives the exception thrown on the line before and hands it to
     * rethrowUnchecked.
     */
    public static void rethrowChecked(String message) {
        try {
            throw new Exception(message);
        }
        catch (Throwable throwable) {
            // rethrowUnchecked never returns, so this outer `throw` is never reached; it is there
            // so the catch block ends in a throw for the compiler.
            throw BundleCreator.rethrowUnchecked(throwable);
        }
    }

    /**
     * The message comes first, followed by both values with nothing between them. failWithPair
     * below builds the same message and exception type.
     */
    public static void failWithStateDetail(String message, Object first, Object second) {
        throw new IllegalStateException(message + first + second);
    }

    /**
     * The cause is kept on the RuntimeException, so its stack trace stays available to whoever
     * handles the failure.
     */
    public static void failWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(message + value, cause);
    }

    /**
     * The message text precedes the value, as it does in failWithPrefix.
     */
    public static void failWithSuffix(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void failWithPair(String message, Object first, Object second) {
        throw new IllegalStateException(message + first + second);
    }

    public static void failWithPrefix(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /**
     * Same concatenation as failWithPair, but it throws IllegalArgumentException.
     */
    public static void failWithArgumentPair(String message, Object first, Object second) {
        throw new IllegalArgumentException((message + first + second).toString());
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is erased at run time, so this cast checks nothing. The original throwable is thrown
        // unchanged, checked or not, and the declared return value is never produced.
        throw (T) throwable;
    }

    /**
     * Each call builds a new collector; no instance is cached or shared between calls.
     */
    @Override
    public Object apply(Object input) {
        // Any input that is not a Clock throws ClassCastException.
        return new AnalyticsCollector((Clock)input);
    }

    // Bundle keys are the field indexes written in base 36.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each case reads only its own keys. Keys take the form Integer.toString(n, 36): index 10
        // becomes "a" and 29 becomes "t". A bundle written with other keys therefore yields the
        // defaults, not an error, except where a checkArgument or an explicit throw rejects it.
        switch (this.kind) {
            case 17: {
                // Any key missing from the bundle takes its value from this shared default Format,
                // so a bundle with no keys at all produces a Format equal in content to the
                // default.
                Format defaults = Format.DEFAULT;
                FormatBuilder builder = new FormatBuilder();
                if (bundle != null) {
                    // Setting the loader before any read lets the later getParcelable calls, for
                    // metadata and DRM data, resolve their classes through the loader of b6.Util.
                    ClassLoader classLoader = b6.Util.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }
                String id = bundle.getString(Integer.toString(0, 36));
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(Integer.toString(1, 36));
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(Integer.toString(2, 36));
                builder.language = language == null ? defaults.language : language;
                builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate);
                String codecs = bundle.getString(Integer.toString(7, 36));
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                u4.FormatMetadata metadata = bundle.getParcelable(Integer.toString(8, 36));
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String containerMimeType = bundle.getString(Integer.toString(9, 36));
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize);
                // Initialization entries are stored under "c_0", "c_1" and so on, since 12 in base
                // 36 is "c". The loop stops at the first missing index, so entries c_0, c_1 and
                // c_3 produce a list of only two arrays.
                ArrayList initializationData = new ArrayList<>();
                int index = 0;
                while (true) {
                    String prefix = Integer.toString(12, 36);
                    String suffix = Integer.toString(index, 36);
                    // The computed capacity only sizes the StringBuilder; the key text comes
                    // solely from the appends, so the capacity value cannot change which key is
                    // looked up.
                    int capacity = a9.StringBuilderCapacity.addLength(a9.StringBuilderCapacity.addLength(1, prefix), suffix);
                    byte[] entry = bundle.getByteArray(new StringBuilder(capacity).append(prefix).append("_").append(suffix)
                            .toString());
                    if (entry == null) {
                        break;
                    }
                    initializationData.add(entry);
                    index++;
                }
                builder.initializationData = initializationData;
                // No default is given for this parcelable or for projectionData below, so an absent
                // key leaves null in the builder.
                builder.drmInitData = bundle.getParcelable(Integer.toString(13, 36));
                builder.subsampleOffset = bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffset);
                builder.width = bundle.getInt(Integer.toString(15, 36), defaults.width);
                builder.height = bundle.getInt(Integer.toString(16, 36), defaults.height);
                builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
                builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.stereoMode);
                // The colour bundle numbers its keys from 0 again, separately from the outer keys.
                // If the whole bundle is absent, colorInfo becomes null rather than the default
                // Format's value. Inside it, a missing int becomes -1.
                Bundle colorBundle = bundle.getBundle(Integer.toString(22, 36));
                c6.ColorInfo colorInfo;
                if (colorBundle == null) {
                    colorInfo = null;
                } else {
                    int colorSpace = colorBundle.getInt(Integer.toString(0, 36), -1);
                    int colorRange = colorBundle.getInt(Integer.toString(1, 36), -1);
                    int colorTransfer = colorBundle.getInt(Integer.toString(2, 36), -1);
                    byte[] hdrStaticInfo = colorBundle.getByteArray(Integer.toString(3, 36));
                    colorInfo = new c6.ColorInfo(hdrStaticInfo, colorSpace, colorRange, colorTransfer);
                }
                builder.colorInfo = colorInfo;
                builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.channelCount);
                builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel);
                builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.cryptoType);
                return new Format(builder);
            }
            case 18: {
                // Key 0 holds the rating type, and only 0 passes this check. A bundle written for
                // another rating type, or one with no type key, fails here.
                b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                HeartRating rating;
                // Key 1 records whether a value was set, and key 2 is read only when it is true.
                // Without the flag, the no-argument constructor builds an unrated instance.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                    rating = new HeartRating(value);
                } else {
                    rating = new HeartRating();
                }
                return rating;
            }
            case 19: {
                String mediaId = bundle.getString(Integer.toString(0, 36), "");
                Objects.requireNonNull(mediaId);
                Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                LiveConfiguration liveConfiguration;
                // Absent nested bundles fall back to the shared instances LiveConfiguration.UNSET,
                // MediaMetadata.EMPTY and ClippingProperties.UNSET rather than null.
                if (liveBundle == null) {
                    liveConfiguration = LiveConfiguration.UNSET;
                } else {
                    // The nested live bundle uses keys 0 to 4, like case 21. A missing speed
                    // becomes -3.4028235E38f, which equals -Float.MAX_VALUE.
                    long targetOffset = liveBundle.getLong(Integer.toString(0, 36), MediaUtil.TIME_UNSET);
                    long minOffset = liveBundle.getLong(Integer.toString(1, 36), MediaUtil.TIME_UNSET);
                    long maxOffset = liveBundle.getLong(Integer.toString(2, 36), MediaUtil.TIME_UNSET);
                    float minSpeed = liveBundle.getFloat(Integer.toString(3, 36), -3.4028235E38f);
                    float maxSpeed = liveBundle.getFloat(Integer.toString(4, 36), -3.4028235E38f);
                    liveConfiguration = new LiveConfiguration(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
                }
                Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                // The clipping bundle is passed to ClippingConfiguration.CREATOR and the result is
                // cast to ClippingProperties. If that creator returns another type, a
                // ClassCastException is raised.
                ClippingProperties clipping = clippingBundle == null ? ClippingProperties.UNSET : (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
                return new MediaItem(mediaId, clipping, null, liveConfiguration, mediaMetadata);
            }
            case 20: {
                ClippingConfigurationBuilder clippingBuilder = new ClippingConfigurationBuilder();
                // Example: a bundle without key "0" gives a start of 0, which passes the check
                // below; a stored -5 throws.
                long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                // A missing start position becomes 0. A stored negative start fails the check
                // passed to b6.Util.checkArgument.
                b6.Util.checkArgument(startPosition >= 0L);
                clippingBuilder.startPositionMs = startPosition;
                // Long.MIN_VALUE is the default when key "1" is absent, and the check lets it
                // through. Any other negative end, such as -1, is rejected.
                long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                b6.Util.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                clippingBuilder.endPositionMs = endPosition;
                // The three flags under keys 2 to 4 default to false when absent.
                clippingBuilder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
                clippingBuilder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                return new ClippingProperties(clippingBuilder);
            }
            case 21: {
                // This repeats the nested live-bundle logic of cases 19 and 28, key for key and
                // default for default. A change to one copy must be made to all three for the
                // encodings to stay consistent.
                long targetOffset = bundle.getLong(Integer.toString(0, 36), MediaUtil.TIME_UNSET);
                long minOffset = bundle.getLong(Integer.toString(1, 36), MediaUtil.TIME_UNSET);
                long maxOffset = bundle.getLong(Integer.toString(2, 36), MediaUtil.TIME_UNSET);
                float minSpeed = bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f);
                float maxSpeed = bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f);
                return new LiveConfiguration(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
            }
            case 22: {
                MediaMetadataBuilder metadataBuilder = new MediaMetadataBuilder();
                // getCharSequence returns null for a missing key, so these text fields, and the
                // parcelable at key 7, are plainly null when absent; no default object is
                // involved.
                metadataBuilder.a = bundle.getCharSequence(Integer.toString(0, 36));
                metadataBuilder.b = bundle.getCharSequence(Integer.toString(1, 36));
                metadataBuilder.c = bundle.getCharSequence(Integer.toString(2, 36));
                metadataBuilder.d = bundle.getCharSequence(Integer.toString(3, 36));
                metadataBuilder.e = bundle.getCharSequence(Integer.toString(4, 36));
                metadataBuilder.f = bundle.getCharSequence(Integer.toString(5, 36));
                metadataBuilder.g = bundle.getCharSequence(Integer.toString(6, 36));
                metadataBuilder.h = bundle.getParcelable(Integer.toString(7, 36));
                byte[] artworkData = bundle.getByteArray(Integer.toString(10, 36));
                // The key is tested first, so an absent type leaves a null Integer. That differs
                // from a stored 0, which getInt alone could not tell apart.
                Integer artworkDataType = bundle.containsKey(Integer.toString(29, 36))
                        ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The byte array is cloned, so later changes to the array held by the bundle do
                // not reach the builder, and the reverse also holds.
                metadataBuilder.artworkData = artworkData != null ? artworkData.clone() : null;
                metadataBuilder.artworkDataType = artworkDataType;
                metadataBuilder.artworkUri = bundle.getParcelable(Integer.toString(11, 36));
                metadataBuilder.x = bundle.getCharSequence(Integer.toString(22, 36));
                metadataBuilder.y = bundle.getCharSequence(Integer.toString(23, 36));
                metadataBuilder.z = bundle.getCharSequence(Integer.toString(24, 36));
                metadataBuilder.C = bundle.getCharSequence(Integer.toString(27, 36));
                metadataBuilder.D = bundle.getCharSequence(Integer.toString(28, 36));
                metadataBuilder.E = bundle.getCharSequence(Integer.toString(30, 36));
                // Extras live at index 1000, whose base-36 key is "rs". They are read by the same
                // key-string scheme as every other field.
                metadataBuilder.extras = bundle.getBundle(Integer.toString(1000, 36));
                // Keys 8 and 9 are decoded with the same creator, Rating.CREATOR. A missing key, or
                // one mapped to null, leaves userRating or j untouched.
                boolean hasUserRating = bundle.containsKey(Integer.toString(8, 36));
                // The result of fromBundle is cast to Rating. For key 8 or 9, a nested bundle that
                // decodes to another type therefore raises ClassCastException.
                BundleCreator ratingCreator = Rating.CREATOR;
                if (hasUserRating) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                    if (ratingBundle != null) {
                        metadataBuilder.userRating = (Rating) ratingCreator.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                    if (ratingBundle != null) {
                        metadataBuilder.j = (Rating) ratingCreator.fromBundle(ratingBundle);
                    }
                }
                // Each int or boolean field below is assigned only when its key is present.
                // Otherwise the builder keeps the value it already had; for example, with no key
                // "c", `n` is untouched instead of becoming 0.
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
                return new MediaMetadata(metadataBuilder);
            }
            case 23: {
                // Type 1 is the only type accepted here. A missing percent defaults to -1.0f, and
                // so does a stored value of exactly -1.0, so both produce the unrated
                // PercentageRating.
                b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                return percent == -1.0f ? new PercentageRating() : new PercentageRating(percent);
            }
            case 24: {
                // The type in key 0 chooses among the same four decodings as cases 18, 23, 25 and
                // 26. Each branch repeats its type check, which always passes because the branch
                // was chosen by that very value.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                Rating rating;
                if (ratingType == 0) {
                    b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                    if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                        boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                        rating = new HeartRating(value);
                    } else {
                        rating = new HeartRating();
                    }
                } else if (ratingType == 1) {
                    b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                    float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                    rating = percent == -1.0f ? new PercentageRating() : new PercentageRating(percent);
                } else if (ratingType == 2) {
                    b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                    // When no maximum is stored the default is 5. For example, a bundle with type
                    // 2 and stars 3.5 but no key "1" yields a StarRating of 3.5 out of 5.
                    int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                    float stars = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                    rating = stars == -1.0f ? new StarRating(maxStars) : new StarRating(stars, maxStars);
                } else if (ratingType == 3) {
                    b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                    if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                        boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                        rating = new ThumbRating(value);
                    } else {
                        rating = new ThumbRating();
                    }
                } else {
                    // A bundle with no type key reaches this throw with -1, giving the message
                    // "Unknown RatingType: -1".
                    throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                }
                return rating;
            }
            case 25: {
                // Decoding is identical to the type-2 branch of case 24 but accepts only type 2. A
                // missing star count yields an unrated StarRating that still carries the maximum.
                b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                float stars = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                return stars == -1.0f ? new StarRating(maxStars) : new StarRating(stars, maxStars);
            }
            case 26: {
                // Same shape as the heart rating in case 18: type 3 is required, and key 1 decides
                // whether the value in key 2 is used.
                b6.Util.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                ThumbRating rating;
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    boolean value = bundle.getBoolean(Integer.toString(2, 36), false);
                    rating = new ThumbRating(value);
                } else {
                    rating = new ThumbRating();
                }
                return rating;
            }
            case 27: {
                // The window index and the position default to 0 and the duration to
                // MediaUtil.TIME_UNSET. The placeholder flag is read without an explicit default,
                // so Bundle returns false when it is absent.
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                long duration = bundle.getLong(Integer.toString(1, 36), MediaUtil.TIME_UNSET);
                long positionInWindow = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle adBundle = bundle.getBundle(Integer.toString(4, 36));
                // A missing ad bundle falls back to the shared f5.AdPlaybackState.NONE rather than null.
                f5.AdPlaybackState adState = adBundle != null ? (f5.AdPlaybackState) f5.AdPlaybackState.CREATOR.fromBundle(adBundle) : f5.AdPlaybackState.NONE;
                Period period = new Period();
                // The first two arguments of period.set are passed as null, so a Period rebuilt
                // from a bundle never carries them, whatever the writer held.
                period.set(null, null, windowIndex, duration, positionInWindow, adState, isPlaceholder);
                return period;
            }
            case 28: {
                // Here a missing item or live bundle becomes null. Case 19 instead substitutes the
                // shared instances MediaItem would otherwise get.
                Bundle itemBundle = bundle.getBundle(Integer.toString(1, 36));
                MediaItem mediaItem = itemBundle != null ? (MediaItem) MediaItem.CREATOR.fromBundle(itemBundle) : null;
                long presentationStartTime = bundle.getLong(Integer.toString(2, 36), MediaUtil.TIME_UNSET);
                long windowStartTime = bundle.getLong(Integer.toString(3, 36), MediaUtil.TIME_UNSET);
                long elapsedRealtimeEpochOffset = bundle.getLong(Integer.toString(4, 36), MediaUtil.TIME_UNSET);
                boolean isSeekable = bundle.getBoolean(Integer.toString(5, 36), false);
                boolean isDynamic = bundle.getBoolean(Integer.toString(6, 36), false);
                Bundle liveBundle = bundle.getBundle(Integer.toString(7, 36));
                LiveConfiguration liveConfiguration;
                if (liveBundle != null) {
                    long targetOffset = liveBundle.getLong(Integer.toString(0, 36), MediaUtil.TIME_UNSET);
                    long minOffset = liveBundle.getLong(Integer.toString(1, 36), MediaUtil.TIME_UNSET);
                    long maxOffset = liveBundle.getLong(Integer.toString(2, 36), MediaUtil.TIME_UNSET);
                    float minSpeed = liveBundle.getFloat(Integer.toString(3, 36), -3.4028235E38f);
                    float maxSpeed = liveBundle.getFloat(Integer.toString(4, 36), -3.4028235E38f);
                    liveConfiguration = new LiveConfiguration(targetOffset, minOffset, maxOffset, minSpeed, maxSpeed);
                } else {
                    liveConfiguration = null;
                }
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(8, 36), false);
                long defaultPosition = bundle.getLong(Integer.toString(9, 36), 0L);
                long duration = bundle.getLong(Integer.toString(10, 36), MediaUtil.TIME_UNSET);
                int firstPeriodIndex = bundle.getInt(Integer.toString(11, 36), 0);
                int lastPeriodIndex = bundle.getInt(Integer.toString(12, 36), 0);
                long positionInFirstPeriod = bundle.getLong(Integer.toString(13, 36), 0L);
                Window window = new Window();
                // Every rebuilt window uses the shared Window.SINGLE_WINDOW_UID and passes null as
                // the third argument, so those values are not restored from the bundle.
                window.set(Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTime, windowStartTime, elapsedRealtimeEpochOffset,
                        isSeekable, isDynamic, liveConfiguration, defaultPosition, duration, firstPeriodIndex,
                        lastPeriodIndex, positionInFirstPeriod);
                // window.set has no parameter for this flag, so it is written to the field after
                // that call.
                window.isPlaceholder = isPlaceholder;
                return window;
            }
            default: {
                // Key 0 holds a nested bundle for the group. Inside it, key 0 lists format bundles
                // decoded with Format.FORMAT_CREATOR, with o7.UnmodifiableArrayList.EMPTY passed
                // as the fallback, and key 1 holds the group id, with "" when absent.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                TrackGroup trackGroup;
                if (groupBundle == null) {
                    trackGroup = null;
                } else {
                    BundleCreator formatCreator = Format.FORMAT_CREATOR;
                    ArrayList formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                    List formats = b6.Util.fromBundleList(formatCreator, formatBundles, o7.UnmodifiableArrayList.EMPTY);
                    String groupId = groupBundle.getString(Integer.toString(1, 36), "");
                    // Passing a zero-length array lets toArray allocate a Format array of the
                    // list's size, so formatArray always has exactly one slot per decoded format.
                    Format[] formatArray = (Format[]) formats.toArray(new Format[0]);
                    trackGroup = new TrackGroup(groupId, formatArray);
                }
                // If the group bundle is absent, trackGroup is null and this call throws
                // NullPointerException, so a bundle without key "0" cannot be decoded.
                Objects.requireNonNull(trackGroup);
                int[] storedSupport = bundle.getIntArray(Integer.toString(1, 36));
                // When the support or selection arrays are absent, they default to all 0 / all
                // false with one slot per entry in trackGroup.length. Stored arrays are used as they
                // come.
                int length = trackGroup.length;
                int[] emptySupport = new int[length];
                int[] trackSupport = storedSupport == null ? emptySupport : storedSupport;
                // The track type defaults to -1. Stored support and selection arrays are not
                // checked against the group length, so a mismatched array reaches TrackGroupInfo
                // as it is.
                int trackType = bundle.getInt(Integer.toString(2, 36), -1);
                boolean[] storedSelected = bundle.getBooleanArray(Integer.toString(3, 36));
                boolean[] emptySelected = new boolean[length];
                boolean[] trackSelected = storedSelected == null ? emptySelected : storedSelected;
                return new TrackGroupInfo(trackGroup, trackSupport, trackType, trackSelected);
            }
        }
    }

    @Override
    public ProvidedValue provide(ValueSource source) {
        // The value is handed to b8.FixedValueSource.checkProvidedNotNull before it is returned to the caller.
        ProvidedValue value = ((b8.FixedValueSource) source).value;
        b8.FixedValueSource.checkProvidedNotNull(value);
        return value;
    }

    @Override
    public void onIterationFinished(Object listener, b6.FlagSet flags) {
        ((PlayerListener) listener).getClass();
    }

    @Override
    public void invoke(Object object) {
        // The cast runs before the switch, so every kind requires a PlayerListener argument.
        PlayerListener listener = (PlayerListener) object;
        switch (this.kind) {
            case 13: {
                // A new timeout and a new PlaybackException are built on each call, so different
                // listeners never receive the same exception instance.
                PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                listener.onPlayerError(new c4.PlaybackException(2, timeout, 1003));
                return;
            }
            case 15:
                // Kind 15 forwards a single callback that carries no data, so the payload of this
                // event is fixed.
                listener.onRenderedFirstFrame();
                return;
            default:
                // Every other kind, including 14, fires no callback. The call does nothing except
                // throw NullPointerException when the listener is null.
                listener.getClass();
                return;
        }
    }
}
