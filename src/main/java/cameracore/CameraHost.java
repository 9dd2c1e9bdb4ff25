/*
 * Exposes one control that collects state observers in a copy-on-write list, so the list can be
 * iterated while others register.
 */
package cameracore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hosts a camera control that keeps the state observers registered with it. */
public final class CameraHost {

    public static final class Control {
        public final List<StateObserver> observers = new CopyOnWriteArrayList<>();

        public void register(StateObserver observer) {
            // Duplicates are kept: registering the same observer twice adds it twice.
            observers.add(observer);
        }
    }

    private final Control control = new Control();

    public Control getControl() {
        return control;
    }
}
