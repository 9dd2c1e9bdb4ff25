// Stand-in for AndroidX Lifecycle class LifecycleRegistry (v): records each event and tells its observers.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class v_2 {
    public interface Observer {
        void onStateChanged(m_2 event);
    }

    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    public m_2 lastEvent;

    public void e(m_2 event) {
        lastEvent = event;
        for (Observer observer : observers) {
            observer.onStateChanged(event);
        }
    }
}
