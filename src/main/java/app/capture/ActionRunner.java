/*
 * Wraps a PendingAction so that run() calls its perform(); kind 0 calls it with no null check,
 * while any other kind skips a null action.
 */
package app.capture;

import imaging.PendingAction;

public final class ActionRunner implements Runnable {
    /**
     * Read only in run() and fixed at construction.
     */
    public final int kind;
    public final PendingAction target;

    public ActionRunner(PendingAction action, int kind) {
        this.kind = kind;
        this.target = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PendingAction action = this.target;
        switch (this.kind) {
            case 0:
                action.perform();
                return;
            case 1:
                if (action != null) {
                    action.perform();
                }
                break;
            default:
                if (action != null) {
                    action.perform();
                }
                break;
        }
    }
}
