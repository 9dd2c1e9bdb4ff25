/*
 * A functional interface, so callers can pass method references; CameraTest passes a counter's
 * increment.
 */
package work;

/** A unit of work the runner processes. */
public interface Worker {
    void process();
}
