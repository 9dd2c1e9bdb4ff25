/*
 * Lets a caller ask a controller to reload its service state.
 */
package common;

/** A controller that re-reads its service state when asked. */
public interface ServiceController {
    void refresh();
}
