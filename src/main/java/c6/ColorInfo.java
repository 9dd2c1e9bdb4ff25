/*
 * Holds a fixed colour description: three integer settings and an HDR static info array. The array
 * is stored by reference, so whoever holds it can still change its contents.
 */
package c6;

import c4.Bundleable;

/** Colour information of a video format; -1 means unset. */
public final class ColorInfo implements Bundleable {
    public final byte[] hdrStaticInfo;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public ColorInfo(byte[] hdrStaticInfo, int colorSpace, int colorRange, int colorTransfer) {
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
