package c4;

/** A playback error: its type, its cause and an error code. */
public final class o_2 extends RuntimeException {
    public final int type;
    public final int errorCode;

    public o_2(int type, Throwable cause, int errorCode) {
        super(cause == null ? "Playback error " + errorCode : cause.getMessage(), cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
