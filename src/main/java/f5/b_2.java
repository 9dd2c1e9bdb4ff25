package f5;

import c4.h_2;
import c4.i_2;

/**
 * The ad state of a period; ads.DeviceInfo is its one form. u reads it with CmacHmacKeyManager
 * variant 19 (ad groups under "1", then "2" to "4"), the same key layout as BundleCreator's.
 */
public abstract class b_2 implements i_2 {
    public static final b_2 s = new ads.DeviceInfo(new ads.AdGroup[0], 0L, -9223372036854775807L, 0);
    public static final h_2 u = bundle -> (b_2) new crypto.cmac.CmacHmacKeyManager(19).parseFromBundle(bundle);
}
