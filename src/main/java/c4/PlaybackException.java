/*
 * An unchecked error that carries a type and an error code.
 */
package c4;

/** A playback error: its type, its cause and an error code. */
public final class PlaybackException extends RuntimeException {
    public final int type;
    public final int errorCode;

    public PlaybackException(int type, Throwable cause, int errorCode) {
        // With no cause, the message names the code, so errorCode 1001 gives "Playback error
        // 1001". Otherwise the cause's message is used, and that message can be null.
        super(cause == null ? "Playback error " + errorCode : cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
