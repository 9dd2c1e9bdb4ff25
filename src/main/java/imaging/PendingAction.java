/*
 * A single no-argument action, run through perform().
 */
package imaging;

/** An action that ActionRunner performs; the caller supplies it. */
public interface PendingAction {
    void perform();
}
