/*
 * A two-outcome callback for a save: onSaved gets the path and onError gets the failure.
 */
package listeners;

public interface SaveListener {
    void onSaved(String path);

    void onError(Throwable error);
}
