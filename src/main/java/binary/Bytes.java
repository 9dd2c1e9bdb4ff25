/*
 * Holds a byte array that callers never reach directly, and compares and hashes by content.
 */
package binary;

import java.util.Arrays;

/** Immutable bytes: arrays are copied in and out. */
public final class Bytes {
    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes copyFrom(byte[] data) {
        // Cloning here means that later writes to the caller's array do not change this value.
        return new Bytes(data.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes by content, which matches the content-based hashCode, so equal bytes work
        // as map keys.
        return other instanceof Bytes && Arrays.equals(data, ((Bytes) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
