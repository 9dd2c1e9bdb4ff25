/*
 * Groups a network observer with the ManagerTask that holds the system service its callback was
 * registered with; both fields are final and set once.
 */
package connectivity;

import network.NetworkObserver;

/** A network callback's observer and the task that holds its ConnectivityManager. */
public final class NetworkCallbackHolder {
    /** Holds the system service the callback was registered with. */
    public static final class ManagerTask {
        /**
         * Typed Object, so users must cast it.
         */
        public final Object target;

        public ManagerTask(Object target) {
            this.target = target;
        }
    }

    public final NetworkObserver observer;
    public final ManagerTask managerTask;

    public NetworkCallbackHolder(NetworkObserver observer, ManagerTask managerTask) {
        this.observer = observer;
        this.managerTask = managerTask;
    }
}
