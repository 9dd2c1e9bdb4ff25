/*
 * A mutable result object that Timeline.getPeriodByUid fills in and returns.
 */
package playback;

/** A period of a timeline: its uid and where it starts in its window. */
public final class PeriodPosition {
    public Object uid;
    public long positionInWindowUs;
}
