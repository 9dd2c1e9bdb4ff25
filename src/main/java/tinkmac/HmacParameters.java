/*
 * Describes an HMAC setup by key size, tag size, hash function and prefix variant, compared by
 * value over all four. builder hands out an HmacParametersBuilder, and the constructor stores its
 * arguments without range checks.
 */
package tinkmac;

import hmac.HmacParametersBuilder;

import params.Parameters;

import java.util.Objects;

public final class HmacParameters implements Parameters {
    public final int keySize;
    public final int tagSize;
    public final HmacHashType hashType;
    public final HmacVariant variant;

    public HmacParameters(int keySize, int tagSize, HmacHashType hashType, HmacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    public static HmacParametersBuilder builder() {
        return new HmacParametersBuilder();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HmacParameters)) {
            return false;
        }
        final HmacParameters that = (HmacParameters) other;
        // Both enums are compared by identity, which for enum constants is the same as comparing
        // by value.
        return keySize == that.keySize && tagSize == that.tagSize && hashType == that.hashType && variant == that.variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(HmacParameters.class, keySize, tagSize, hashType, variant);
    }
}
