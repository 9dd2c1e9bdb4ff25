/*
 * Each reason's code is what recordDropped writes into the reason column.
 */
package transport.metrics;

/** Why events were dropped; code is what the store records. */
public enum DropReason {
    REASON_UNKNOWN(0),
    INVALID_PAYLOD(5);

    public final int code;

    DropReason(int code) {
        this.code = code;
    }
}
