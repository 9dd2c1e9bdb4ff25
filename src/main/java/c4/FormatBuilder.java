package c4;

import java.util.List;

/**
 * Builder of a media format. -1 means "no value"; flags, rotation, encoder delay and padding and
 * crypto type start at 0, the subsample offset at Long.MAX_VALUE and the pixel ratio at 1.
 */
public final class FormatBuilder {
    public String id;             // id
    public String label;             // label
    public String language;             // language
    public int selectionFlags;                // selection flags
    public int roleFlags;                // role flags
    public int averageBitrate = -1;           // average bitrate
    public int peakBitrate = -1;           // peak bitrate
    public String codecs;             // codecs
    public u4.FormatMetadata metadata;             // metadata
    public String containerMimeType;             // container mime type
    public String sampleMimeType;             // sample mime type
    public int maxInputSize = -1;           // max input size
    public List initializationData;               // initialization data (byte arrays)
    public g4.DrmInitData drmInitData;             // DRM init data
    public long subsampleOffset = Long.MAX_VALUE; // subsample offset
    public int width = -1;           // width
    public int height = -1;           // height
    public float frameRate = -1.0f;      // frame rate
    public int rotationDegrees;                // rotation degrees
    public float pixelWidthHeightRatio = 1.0f;       // pixel width/height ratio
    public byte[] projectionData;             // projection data
    public int stereoMode = -1;           // stereo mode
    public c6.ColorInfo colorInfo;             // colour info
    public int channelCount = -1;           // channel count
    public int sampleRate = -1;           // sample rate
    public int pcmEncoding = -1;           // PCM encoding
    public int encoderDelay;                // encoder delay
    public int encoderPadding;                // encoder padding
    public int accessibilityChannel = -1;           // accessibility channel
    public int cryptoType;                // crypto type
}
