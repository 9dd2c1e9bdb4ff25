/*
 * IOException for stored data that is corrupt and cannot be read, with or without a cause.
 */
package datastore;

import java.io.IOException;

/** Stored data could not be read back because it is corrupt. */
public class CorruptionException extends IOException {

    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CorruptionException(String message) {
        super(message);
    }
}
