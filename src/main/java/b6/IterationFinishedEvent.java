/*
 * The listener comes in as Object, so implementations cast it to the type they expect.
 */
package b6;

/** Called once a listener has seen every event of an iteration, with the flags of those events. */
public interface IterationFinishedEvent {
    void onIterationFinished(Object listener, FlagSet flags);
}
