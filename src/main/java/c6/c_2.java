package c6;

import c4.i_2;

/** Colour information of a video format; -1 means unset. */
public final class c_2 implements i_2 {
    public final byte[] hdrStaticInfo;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public c_2(byte[] hdrStaticInfo, int colorSpace, int colorRange, int colorTransfer) {
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
