/*
 * A mutable holder whose public action field can be read and cleared by whoever runs it.
 */
package c;

/** Holds an action to run once (TaskRunner 6 runs and clears it). */
public final class OneShotAction {
    public Runnable action;

    public OneShotAction(Runnable action) {
        this.action = action;
    }
}
