// Stand-in for Tink shaded protobuf class InvalidProtocolBufferException: bytes that do not parse.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message, Throwable cause) {
        super(message, cause);
    }
}
