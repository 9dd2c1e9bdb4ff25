/*
 * Turns a FormatBuilder into a media format with final fields for the rest of the player to read.
 * The constructor copies each builder field once, so the builder can be changed or reused
 * afterwards. The exception is arrays and lists, which stay shared by reference. DEFAULT comes
 * from a fresh builder, so it keeps every unset marker of the builder, such as -1 for sizes and
 * rates and therefore a bitrate of -1.
 */
package c4;

import app.bundle.BundleCreator;

import java.util.Collections;
import java.util.List;

/**
 * A media format: each field is copied from the FormatBuilder field of the same name (a null
 * initializationData becomes an empty list); bitrate is derived.
 */
public final class Format implements Bundleable, media.FormatItem {
    public static final Format DEFAULT = new Format(new FormatBuilder());
    /** The format creator: the same object as media.FormatItem.CREATOR. */
    public static final BundleCreator FORMAT_CREATOR = media.FormatItem.CREATOR;

    public final String id, label, language;
    public final int selectionFlags, roleFlags, averageBitrate, peakBitrate;
    /** The bitrate: the peak one when set, else the average one. */
    public final int bitrate;
    public final String codecs;
    public final u4.FormatMetadata metadata;
    public final String containerMimeType, sampleMimeType;
    public final int maxInputSize;
    public final List initializationData;
    public final g4.DrmInitData drmInitData;
    public final long subsampleOffset;
    public final int width, height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final c6.ColorInfo colorInfo;
    public final int channelCount, sampleRate, pcmEncoding, encoderDelay, encoderPadding, accessibilityChannel, cryptoType;

    public Format(FormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        averageBitrate = builder.averageBitrate;
        peakBitrate = builder.peakBitrate;
        // The peak wins whenever it is not -1. A peak of 128000 with an average of 96000 gives
        // 128000; a peak of -1 with an average of 96000 gives 96000; both -1 give -1.
        bitrate = builder.peakBitrate != -1 ? builder.peakBitrate : builder.averageBitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        // Replacing null with the shared empty list lets readers iterate without a null check; a
        // non-null list is kept as the same object, not copied.
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffset = builder.subsampleOffset;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        rotationDegrees = builder.rotationDegrees;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        // The array reference is kept, so writing into the builder's projectionData array later
        // also changes what this format sees.
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        encoderDelay = builder.encoderDelay;
        encoderPadding = builder.encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        cryptoType = builder.cryptoType;
    }
}
