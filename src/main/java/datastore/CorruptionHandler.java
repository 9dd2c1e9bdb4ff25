/*
 * Maps a corruption exception to the data that replaces the corrupt data.
 */
package datastore;

/** Returns the data that replaces corrupt stored data. */
public interface CorruptionHandler {

    Object handleCorruption(CorruptionException exception);
}
