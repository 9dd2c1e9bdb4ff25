// Stand-in for Tink shaded protobuf class h_2 (ByteString): an immutable run of bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public abstract class h_2 {
    final byte[] bytes;

    h_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int size() {
        return bytes.length;
    }

    // a copy of the bytes
    public final byte[] f() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof h_2 && Arrays.equals(bytes, ((h_2) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
