/*
 * Implemented per stream; callers pass microseconds and get back a sample position.
 */
package extractor;

/** Maps a time in microseconds to a sample index. */
public interface TimeConverter {
    long timeToSample(long timeUs);
}
