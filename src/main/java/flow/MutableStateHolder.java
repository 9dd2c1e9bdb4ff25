/*
 * Keeps one current value behind the object's lock and a list of collector and continuation pairs.
 * collect emits the current value and registers its pair; compareAndSet swaps the value under the
 * lock, then walks the registered pairs outside it and emits the new value to each.
 */
package flow;

import flowinternal.NullSymbols;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import suspension.SuspendContinuation;

/**
 * Holds one value (null kept as NullSymbols.nullValue) and hands every new value to its
 * collectors. Values are compared with equals, so setting an equal value changes nothing.
 */
public final class MutableStateHolder implements DataFlow {

    private Object value;
    /**
     * Copy-on-write, so the walk in compareAndSet iterates a snapshot and may remove entries
     * mid-loop without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Object[]> collectors = new CopyOnWriteArrayList<>();

    public MutableStateHolder(Object initial) {
        this.value = box(initial);
    }

    private static Object box(Object v) {
        return v == null ? NullSymbols.nullValue : v;
    }

    /**
     * Synchronized like the swap in compareAndSet, so a value set on another thread is visible
     * here though the field is not volatile.
     */
    public synchronized Object getValue() {
        return NullSymbols.nullValue.unbox(value);
    }

    // Sets update only while the value still equals expect; an equal update succeeds unchanged.
    public boolean compareAndSet(Object expect, Object update) {
        // Boxing both sides first makes null compare as NullSymbols.nullValue; e.g. on a holder
        // made with null, compareAndSet(null, "a") matches, stores "a" and emits it, and a repeat
        // compareAndSet("a", "a") returns true with no emit.
        Object boxedExpect = box(expect);
        Object boxedUpdate = box(update);
        synchronized (this) {
            if (!Objects.equals(value, boxedExpect)) {
                return false;
            }
            if (Objects.equals(value, boxedUpdate)) {
                return true;
            }
            value = boxedUpdate;
        }
        Object newValue = NullSymbols.nullValue.unbox(boxedUpdate);
        // Emitting runs after the lock is released, so a slow collector does not block getValue or
        // other swaps; emit's return value is ignored.
        for (Object[] entry : collectors) {
            try {
                ((DataFlowCollector) entry[0]).emit(newValue, (SuspendContinuation) entry[1]);
            } catch (Throwable t) {
                // A collector whose emit throws is done: it is dropped and resumed with the exception.
                collectors.remove(entry);
                ((SuspendContinuation) entry[1]).resumeWith(t);
            }
        }
        return true;
    }

    /** Emits the current value, then every later one; a state never ends, so this stays suspended. */
    @Override
    public Object collect(DataFlowCollector collector, SuspendContinuation continuation) {
        collector.emit(getValue(), continuation);
        // If the emit above throws, the exception reaches the caller and the collector is never
        // registered.
        collectors.add(new Object[] {collector, continuation});
        return intrinsics.CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
