/*
 * A callback that receives the full list of connection types on each change.
 */
package network;

import java.util.List;

/** Receives the current connection types ("wifi", "mobile", "none", ...). */
public interface NetworkObserver {
    void onChanged(List<String> connectionTypes);
}
