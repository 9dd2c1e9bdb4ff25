// Stand-in for Tink shaded protobuf class c0_2 (InvalidProtocolBufferException): bytes that do not parse.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class c0_2 extends IOException {
    public c0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
