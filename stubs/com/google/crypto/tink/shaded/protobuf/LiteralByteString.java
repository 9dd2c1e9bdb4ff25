// Stand-in for Tink shaded protobuf class ByteString.LiteralByteString (top-level here): copyFrom copies a slice of an array.
package com.google.crypto.tink.shaded.protobuf;

public final class LiteralByteString extends ByteString {
    LiteralByteString(byte[] bytes) {
        super(bytes);
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        final byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new LiteralByteString(copy);
    }
}
