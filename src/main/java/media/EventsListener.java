/*
 * A callback that gets a batch of player events in one call, together with the player they came
 * from.
 */
package media;

/** Told of all events a player raised together. */
public interface EventsListener {
    void onEvents(Object player, PlayerEvents events);
}
