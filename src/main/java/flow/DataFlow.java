/*
 * Declares the single collect call through which a flow feeds values to a collector under the
 * caller's continuation.
 */
package flow;

import suspension.SuspendContinuation;

/**
 * A stream of values handed to a collector. collect returns CoroutineMarker.COROUTINE_SUSPENDED
 * while the stream keeps going, or its result once it has ended.
 */
public interface DataFlow {

    Object collect(DataFlowCollector collector, SuspendContinuation continuation);
}
