/*
 * Describes an AES-CMAC setup by key size, tag size and prefix variant, and compares instances by
 * value. builder returns a ValueHolder rather than an instance of this class, and the constructor
 * applies no range checks to the sizes.
 */
package tinkmac;

import androidx.lifecycle.ValueHolder;

import params.Parameters;

import java.util.Objects;

public final class AesCmacParameters implements Parameters {
    public final int keySize;
    public final int tagSize;
    public final AesCmacVariant variant;

    public AesCmacParameters(int keySize, int tagSize, AesCmacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    // setKeySizeBytes and setTagSizeBytes set the sizes, field q the variant; buildAesCmacParameters builds
    public static ValueHolder builder() {
        return new ValueHolder(1, false);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AesCmacParameters)) {
            return false;
        }
        final AesCmacParameters that = (AesCmacParameters) other;
        // Enum constants are singletons, so == on the variant compares it fully.
        return keySize == that.keySize && tagSize == that.tagSize && variant == that.variant;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal parameters hash alike.
        return Objects.hash(AesCmacParameters.class, keySize, tagSize, variant);
    }
}
