package camera.futures;

import camera.concurrent.Completer;

/** Run when queued work could not run: kind 1 fails the completer, other kinds complete it with null. */
public final class CompleterCallback implements Runnable {
    public final int kind;
    public final Completer completer;

    public CompleterCallback(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (kind == 1) {
            completer.setException(new IllegalStateException("Failed to snapshot: the renderer is released."));
        } else {
            completer.set(null);
        }
    }
}
