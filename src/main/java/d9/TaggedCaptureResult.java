/*
 * Wraps a capture result with a numeric tag and a tag bundle and delegates the timestamp to the
 * wrapped result; the fields are final and set once.
 */
package d9;

import b0.CameraCaptureResult;

/** A capture result wrapped with a tag and the configuration's tag bundle; getTimestamp() is the wrapped result's. */
public final class TaggedCaptureResult implements CameraCaptureResult {
    public final long tag;
    public final CameraCaptureResult result;
    public final Object tagBundle;

    public TaggedCaptureResult(long tag, CameraCaptureResult result, Object tagBundle) {
        this.tag = tag;
        this.result = result;
        this.tagBundle = tagBundle;
    }

    @Override
    public long getTimestamp() {
        return result.getTimestamp();
    }
}
