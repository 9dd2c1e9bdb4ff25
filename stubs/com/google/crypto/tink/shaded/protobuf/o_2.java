// Stand-in for Tink shaded protobuf class o_2 (ExtensionRegistryLite): a() is the empty registry.
package com.google.crypto.tink.shaded.protobuf;

public final class o_2 {
    private static final o_2 EMPTY = new o_2();

    private o_2() {
    }

    public static o_2 a() {
        return EMPTY;
    }
}
