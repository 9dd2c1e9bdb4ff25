/*
 * Runs a deferred step with a target and two arguments. run always calls setupVideo on a
 * RecordingState target with a FrameConfig and a VideoConfig, whatever value kind holds.
 */
package core;

import recorder.RecordingState;
import session.FrameConfig;

/** A step deferred until a future completes; kind 21 retries the recorder's video setup. */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public DeferredTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((RecordingState) target).setupVideo((FrameConfig) first, (VideoConfig) second);
    }
}
