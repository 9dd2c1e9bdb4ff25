/*
 * Holds one ad group as it is read from a Bundle: its time, the ad count, per-ad states, URIs and
 * durations, and the content resume offset and server-side flag.
 */
package ads;

import android.net.Uri;

import crypto.cmac.CmacHmacKeyManager;

import media.BundleCreatorFactory;
import media.BundleValue;

/** One ad group; CREATOR reads it from a Bundle (keys "0" to "6"). */
public final class AdGroup implements BundleValue {
    // 18 matches no parseFromBundle case, so the default (ad group) branch runs
    public static final BundleCreatorFactory CREATOR = new CmacHmacKeyManager(18);

    public final long timeUs;
    // -1 when unknown
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    /**
     * The three arrays are stored by reference, not copied, so a caller that changes them
     * afterwards changes this group too.
     */
    public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
