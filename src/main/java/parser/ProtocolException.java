/*
 * A checked IOException subtype for malformed protocol data, carrying a message and a cause.
 */
package parser;

import java.io.IOException;

/** Malformed data received from the other side of a protocol. */
public final class ProtocolException extends IOException {
    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static ProtocolException create(String message, Throwable cause) {
        return new ProtocolException(message, cause);
    }
}
