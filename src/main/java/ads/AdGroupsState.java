/*
 * Holds a period's ad groups with two long values and a count, as an f5.AdPlaybackState that can
 * be built from a Bundle.
 */
package ads;

import media.BundleValue;

/** The ad state of a period (f5.AdPlaybackState), read from a Bundle by CmacHmacKeyManager variant 19. */
public final class AdGroupsState extends f5.AdPlaybackState implements BundleValue {
    public final AdGroup[] adGroups;
    public final long firstValue;
    public final long secondValue;
    public final int count;

    /**
     * The adGroups array is kept by reference, not copied.
     */
    public AdGroupsState(AdGroup[] adGroups, long firstValue, long secondValue, int count) {
        this.adGroups = adGroups;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.count = count;
    }
}
