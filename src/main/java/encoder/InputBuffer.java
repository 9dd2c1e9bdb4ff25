/*
 * Wraps one codec input slot: callers fill in presentationTimeUs and endOfStream, then call
 * submit, which hands the buffer itself to the Queue and records the outcome in terminationFuture.
 * The AtomicBoolean keeps submission to at most once even when threads race.
 */
package encoder;

import futures.FutureUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One codec input buffer. It terminates once: submit() queues it to the codec and completes
 * terminationFuture, exceptionally when the queue throws a RuntimeException.
 */
public final class InputBuffer {

    /** Queues a filled buffer to the codec, e.g. with MediaCodec.queueInputBuffer. */
    public interface Queue {

        void queue(InputBuffer buffer);
    }

    public final int index;
    public final AtomicBoolean terminated = new AtomicBoolean(false);
    public final FutureUtils.SettableFuture terminationFuture = new FutureUtils.SettableFuture();
    public boolean endOfStream;
    public long presentationTimeUs;
    private final Queue queue;

    public InputBuffer(int index, Queue queue) {
        this.index = index;
        this.queue = queue;
    }

    public void setPresentationTime(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    // False when the buffer was already submitted.
    public boolean submit() {
        // compareAndSet lets exactly one caller move terminated from false to true; a second
        // submit, e.g. after the first returned true, gets false and leaves the future alone.
        if (!terminated.compareAndSet(false, true)) {
            return false;
        }
        try {
            queue.queue(this);
            // The future is set only after queue returns, so listeners hear of success only once
            // the codec has the buffer.
            terminationFuture.set(null);
        } catch (RuntimeException e) {
            terminationFuture.setException(e);
        }
        return true;
    }
}
