package media;

/** Told of all events a player raised together. */
public interface Bundler {
    void onEvents(Object player, Listener events);
}
