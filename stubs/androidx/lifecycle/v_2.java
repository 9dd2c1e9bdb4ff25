// Stand-in for AndroidX Lifecycle class LifecycleRegistry (v): tells its observers of each event.
package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class v_2 {
    public interface Observer {
        void onStateChanged(m_2 event);
    }

    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public void e(m_2 event) {
        for (Observer observer : observers) {
            observer.onStateChanged(event);
        }
    }
}
