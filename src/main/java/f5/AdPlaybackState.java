/*
 * Base type for a period's ad state, with a default holding an empty ad-group array and a reader
 * that turns a bundle back into a state.
 */
package f5;

import c4.BundleReader;
import c4.Bundleable;

/**
 * The ad state of a period; ads.AdGroupsState is its one form. CREATOR reads it with CmacHmacKeyManager
 * variant 19 (ad groups under "1", then "2" to "4"), the same key layout as BundleCreator's.
 */
public abstract class AdPlaybackState implements Bundleable {
    public static final AdPlaybackState NONE = new ads.AdGroupsState(new ads.AdGroup[0], 0L, media.util.MediaUtil.TIME_UNSET, 0);
    /**
     * The parsed result is cast, so a bundle yielding another type throws ClassCastException.
     */
    public static final BundleReader CREATOR = bundle -> (AdPlaybackState) new crypto.cmac.CmacHmacKeyManager(19).parseFromBundle(bundle);
}
