/*
 * The static run adds nothing to a direct call, so a null component throws NullPointerException.
 */
package c;

/** A component with one deferred action; run(component) runs it. The caller supplies the action. */
public interface DeferredActionComponent {
    void runDeferredAction();

    static void run(DeferredActionComponent component) {
        component.runDeferredAction();
    }
}
