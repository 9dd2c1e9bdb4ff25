/*
 * Tells a reader a stream's duration in microseconds and whether it can seek.
 */
package extract;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();
}
