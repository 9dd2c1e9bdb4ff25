/*
 * Read-only view of timed cues: indexed event times, a lookup of the next event index from a time,
 * and the cue list at a time.
 */
package text;

import java.util.List;

/** Timed cues: event times by index, and the cues shown at a time. */
public interface Subtitle {

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    List getCues(long timeUs);
}
