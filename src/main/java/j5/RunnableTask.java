/*
 * A no-argument task with a single run() method.
 */
package j5;

/** A task TaskRunner 27 runs; the caller supplies run(). */
public interface RunnableTask {
    void run();
}
