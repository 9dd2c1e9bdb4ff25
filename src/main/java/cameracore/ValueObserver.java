/*
 * Receives an observable's values or its error through two separate callbacks.
 */
package cameracore;

public interface ValueObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}
