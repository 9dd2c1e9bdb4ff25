/*
 * Holds only the ResultSink that receives the hint result.
 */
package smartauth;

import callbacks.ResultSink;

/** A phone-number hint request; its result goes to the sink. */
public final class HintRequest {
    public final ResultSink result;

    public HintRequest(ResultSink result) {
        this.result = result;
    }
}
