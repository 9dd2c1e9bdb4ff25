/*
 * Routes a save outcome: a result that is also a Throwable, such as CaptureFailure, goes to
 * listener.onError, and any other is reported as success with the file's absolute path through
 * SavedFiles.
 */
package handlers;

import image.SaveResult;
import listeners.SaveListener;
import support.SavedFiles;

import java.io.File;

/** Tells the listener where the capture was saved, or why it failed. */
public final class SaveCallback {
    public final File file;
    public final SaveListener listener;

    public SaveCallback(File file, SaveListener listener) {
        this.file = file;
        this.listener = listener;
    }

    public void onSaved(SaveResult result) {
        if (result instanceof Throwable) {
            listener.onError((Throwable) result);
        } else {
            SavedFiles.report(file.getAbsolutePath(), listener);
        }
    }
}
