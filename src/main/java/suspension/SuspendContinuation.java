package suspension;

import continuations.ContinuationHandle;

/** The continuation of a suspended collection; it can also resume a store update. */
public interface SuspendContinuation extends ContinuationHandle {
}
