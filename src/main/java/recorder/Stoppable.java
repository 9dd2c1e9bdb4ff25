/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package recorder;

public interface Stoppable {
    void stop();
}
