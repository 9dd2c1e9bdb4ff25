/*
 * Callback that is handed an int count through onCount.
 */
package events;

public interface CountListener {
    void onCount(int count);
}
