/*
 * Collects HMAC settings in public fields and builds HmacParameters from whatever they hold when
 * build is called; unset ints stay 0 and an unset hashType stays null.
 */
package hmac;

import tinkmac.HmacHashType;
import tinkmac.HmacParameters;
import tinkmac.HmacVariant;

public final class HmacParametersBuilder {
    public int keySize;
    public int tagSize;
    public HmacHashType hashType;
    // NO_PREFIX when left unset
    public HmacVariant variant;

    public HmacParameters build() {
        return new HmacParameters(keySize, tagSize, hashType, variant == null ? HmacVariant.NO_PREFIX : variant);
    }
}
