/*
 * The listener comes in as Object, so an implementation casts it to the listener type it serves.
 */
package b6;

/** An event handed to one listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
