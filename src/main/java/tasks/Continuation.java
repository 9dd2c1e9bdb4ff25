/*
 * Given a finished task, returns its registration result as an Object.
 */
package tasks;

/** Reads the registration result out of a finished task. */
public interface Continuation {
    Object getRegistrationResult(Task task);
}
