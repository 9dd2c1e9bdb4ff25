/*
 * A mutable set of format fields, read once by the Format constructor. Each field starts at its
 * no-value marker, so a format built without setting that field can be seen to be unset.
 */
package c4;

import java.util.List;

/**
 * Builder of a media format. -1 means "no value"; flags, rotation, encoder delay and padding and
 * crypto type start at 0, the subsample offset at Long.MAX_VALUE and the pixel ratio at 1.
 */
public final class FormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate = -1;
    /**
     * Left at -1, this makes the built format's bitrate fall back to averageBitrate.
     */
    public int peakBitrate = -1;
    public String codecs;
    public u4.FormatMetadata metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize = -1;
    public List initializationData; // byte arrays
    public g4.DrmInitData drmInitData;
    public long subsampleOffset = Long.MAX_VALUE;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1.0f;
    public int rotationDegrees;
    /**
     * A ratio of 1 means square pixels, which gives a neutral default.
     */
    public float pixelWidthHeightRatio = 1.0f;
    public byte[] projectionData;
    public int stereoMode = -1;
    public c6.ColorInfo colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel = -1;
    public int cryptoType;
}
