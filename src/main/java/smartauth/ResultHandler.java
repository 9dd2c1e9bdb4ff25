/*
 * A single callback that receives a successful task result as an Object.
 */
package smartauth;

/** Receives a task's successful result; the caller supplies it. */
public interface ResultHandler {
    void invoke(Object result);
}
