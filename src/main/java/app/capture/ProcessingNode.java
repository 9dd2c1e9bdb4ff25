/*
 * Holds only the executor, fixed at construction; it keeps no per-request state.
 */
package app.capture;

import java.util.concurrent.Executor;

/** Turns captured images into request results; the work runs on executor. */
public final class ProcessingNode {
    public final Executor executor;

    public ProcessingNode(Executor executor) {
        this.executor = executor;
    }
}
