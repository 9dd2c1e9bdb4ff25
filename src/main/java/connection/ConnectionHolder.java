/*
 * Keeps the executor, connectivity manager and observer needed to report connection changes;
 * publish reads the active network's capabilities and passes the connection types derived from
 * them to the observer.
 */
package connection;

import android.net.ConnectivityManager;

import network.NetworkObserver;
import workaround.ImagePickerStorage;

/** Reports connection changes to an observer on its executor (an executor.MainExecutor). */
public final class ConnectionHolder {
    public final Object executor;
    public final ConnectivityManager manager;
    public final NetworkObserver observer;

    public ConnectionHolder(Object executor, ConnectivityManager manager, NetworkObserver observer) {
        this.executor = executor;
        this.manager = manager;
        this.observer = observer;
    }

    // Sends the connection types of the active network to the observer.
    public void publish() {
        // Runs on the caller's thread; the executor field is not used by publish.
        observer.onChanged(ImagePickerStorage.getConnectionTypes(manager.getNetworkCapabilities(manager.getActiveNetwork())));
    }
}
