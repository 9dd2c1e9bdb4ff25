/*
 * Has one method with no arguments and no result, so a lambda can supply it.
 */
package c4;

/** An action TaskRunner 10 triggers; the caller supplies it. */
public interface TriggeredAction {
    void run();
}
