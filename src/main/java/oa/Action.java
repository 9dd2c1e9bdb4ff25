/*
 * A one-method action with no arguments and no result.
 */
package oa;

/** An action TaskRunner 16 runs; the caller supplies run(). */
public interface Action {
    void run();
}
