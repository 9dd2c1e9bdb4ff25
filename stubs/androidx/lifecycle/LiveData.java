// Stand-in for androidx.lifecycle class LiveData: holds a value and tells each observer of every new one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData {
    /** Each observer with the last value version it was given. */
    private final Map<LiveDataObserver, Integer> observers = new LinkedHashMap<>();
    private Object value;
    private int version;
    public int activeCount;

    /** Observes until removed; an observer added after a value was set gets it at once. */
    public void observeForever(LiveDataObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, 0);
        if (activeCount++ == 0) {
            onActive();
        }
        dispatch(observer);
    }

    public void removeObserver(LiveDataObserver observer) {
        if (observers.remove(observer) != null && --activeCount == 0) {
            onInactive();
        }
    }

    /** The current value, null until one is set. */
    public Object getValue() {
        return value;
    }

    /**
     * No main-thread check; AndroidX LiveData.setValue throws IllegalStateException off the main
     * thread.
     */
    protected void setValue(Object value) {
        this.value = value;
        version++;
        for (LiveDataObserver observer : new ArrayList<>(observers.keySet())) {
            dispatch(observer);
        }
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private void dispatch(LiveDataObserver observer) {
        Integer seen = observers.get(observer);
        if (seen == null || seen >= version) {
            return;
        }
        observers.put(observer, version);
        observer.onChanged(value);
    }
}
