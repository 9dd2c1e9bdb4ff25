// Stand-in for Tink shaded protobuf class i_2 (literal ByteString): d copies a slice of an array.
package com.google.crypto.tink.shaded.protobuf;

public final class i_2 extends h_2 {
    i_2(byte[] bytes) {
        super(bytes);
    }

    public static h_2 d(byte[] bytes, int offset, int length) {
        final byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new i_2(copy);
    }
}
