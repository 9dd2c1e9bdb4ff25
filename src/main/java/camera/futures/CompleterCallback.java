/*
 * A fallback task that fails a completer with IllegalStateException when queued snapshot work
 * cannot run because the renderer has been released.
 */
package camera.futures;

import camera.concurrent.Completer;

/** Run when queued work could not run: fails the completer. */
public final class CompleterCallback implements Runnable {
    public final Completer completer;

    public CompleterCallback(int kind, Completer completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.setException(new IllegalStateException("Failed to snapshot: the renderer is released."));
    }
}
