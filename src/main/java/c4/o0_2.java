package c4;

import java.util.List;

/**
 * Builder of a media format. -1 means "no value"; flags, rotation, encoder delay and padding and
 * crypto type start at 0, the subsample offset at Long.MAX_VALUE and the pixel ratio at 1.
 */
public final class o0_2 {
    public String a;             // id
    public String b;             // label
    public String c;             // language
    public int d;                // selection flags
    public int e;                // role flags
    public int f = -1;           // average bitrate
    public int g = -1;           // peak bitrate
    public String h;             // codecs
    public u4.c_2 i;             // metadata
    public String j;             // container mime type
    public String k;             // sample mime type
    public int l = -1;           // max input size
    public List m;               // initialization data (byte arrays)
    public g4.c_2 n;             // DRM init data
    public long o = Long.MAX_VALUE; // subsample offset
    public int p = -1;           // width
    public int q = -1;           // height
    public float r = -1.0f;      // frame rate
    public int s;                // rotation degrees
    public float t = 1.0f;       // pixel width/height ratio
    public byte[] u;             // projection data
    public int v = -1;           // stereo mode
    public c6.c_2 w;             // colour info
    public int x = -1;           // channel count
    public int y = -1;           // sample rate
    public int z = -1;           // PCM encoding
    public int A;                // encoder delay
    public int B;                // encoder padding
    public int C = -1;           // accessibility channel
    public int D;                // crypto type
}
