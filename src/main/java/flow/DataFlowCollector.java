/*
 * Receives each value of a flow through emit, with the caller's continuation.
 */
package flow;

import suspension.SuspendContinuation;

public interface DataFlowCollector {

    Object emit(Object value, SuspendContinuation continuation);
}
