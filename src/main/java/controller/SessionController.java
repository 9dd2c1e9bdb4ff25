/*
 * Runs a close action once, from update, after a close request.
 */
package controller;

/** Closes the capture session once a close was requested and update runs. */
public final class SessionController {
    public final Runnable closeAction;
    public boolean closeRequested;
    public boolean closed;

    public SessionController(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    public void update() {
        // closed is set first, so the action runs at most once, even if it throws or calls update
        // again.
        if (closeRequested && !closed) {
            closed = true;
            closeAction.run();
        }
    }
}
