package v8;

/** Why a capture failed. */
public final class d_2 {
    public final int reason;

    public d_2(int reason) {
        this.reason = reason;
    }
}
