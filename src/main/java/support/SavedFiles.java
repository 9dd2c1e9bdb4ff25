/*
 * Passes a saved file's path straight to the listener's onSaved.
 */
package support;

import listeners.SaveListener;

public final class SavedFiles {

    private SavedFiles() {}

    public static void report(String path, SaveListener listener) {
        listener.onSaved(path);
    }
}
