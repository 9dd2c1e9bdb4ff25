// Stand-in for AndroidX Lifecycle class LifecycleRegistry: tells its observers of each event.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry {
    public interface Observer {
        void onStateChanged(Lifecycle.Event event);
    }

    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    /**
     * Notifies each event; AndroidX skips same-state events.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        for (Observer observer : observers) {
            observer.onStateChanged(event);
        }
    }
}
