/*
 * Adapts a flow of store states for a collector: only data states reach it, while error and final
 * states end collection by throwing their stored exception.
 */
package datastore;

import flow.DataFlowCollector;

import suspension.SuspendContinuation;

/**
 * Turns store states into data for the wrapped collector: data states pass their value, an
 * uninitialized state is skipped, read errors and final states throw their exception.
 */
public final class CollectorAdapter implements DataFlowCollector {

    public final DataFlowCollector collector;

    /** The only kind built is 1, so kind is not kept. */
    public CollectorAdapter(DataFlowCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, SuspendContinuation continuation) {
        if (value instanceof StoreDataState) {
            return collector.emit(((StoreDataState) value).value, continuation);
        }
        if (value instanceof StoreErrorState) {
            throw CollectorAdapter.<RuntimeException>sneakyThrow(((StoreErrorState) value).readException);
        }
        if (value instanceof StoreFinalState) {
            throw CollectorAdapter.<RuntimeException>sneakyThrow(((StoreFinalState) value).finalException);
        }
        if (value instanceof StoreUninitialized) {
            // Returns without calling the collector, so the uninitialized state emits nothing.
            return unit.UnitValue.instance;
        }
        // Any other value type is treated as impossible.
        throw errors.Unreachable.fail();
    }

    /**
     * Generic erasure makes the cast unchecked, so a checked exception leaves unwrapped and
     * undeclared; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
