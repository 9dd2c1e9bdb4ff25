/*
 * Stamps player events with the clock's elapsed realtime, remembers the last time for each event
 * id, and delivers each event to the listener set. eventTimeFor and playerEventTime make the times
 * that sendEvent records. The listener set and the period queue are public and non-final.
 */
package d4;

import android.util.SparseArray;

import b6.Clock;
import b6.ListenerEvent;

import e5.MediaPeriodId;

/** Collects player events, stamps them with a time and sends them to the listener set. */
public final class AnalyticsCollector {
    public final Clock clock;
    /** The media period queue: its mediaPeriodIds list holds the period ids, empty at first. */
    public o.ListenerQueueHolder mediaPeriodQueue = new o.ListenerQueueHolder();
    /** The listeners; the owning player may swap in a set with its own end-of-iteration event. */
    public b6.ListenerSet listenerSet = new b6.ListenerSet((listener, flags) -> { });
    /** The time of the last event sent under each event id. */
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();

    public AnalyticsCollector(Clock clock) {
        this.clock = clock;
    }

    /** An event time for the given media period, or for no period when null. */
    public EventTime eventTimeFor(MediaPeriodId mediaPeriodId) {
        // Reads the clock on each call, so two calls can give different times.
        return new EventTime(clock.elapsedRealtime(), mediaPeriodId);
    }

    /** An event time for the player as a whole. */
    public EventTime playerEventTime() {
        return eventTimeFor(null);
    }

    /**
     * Records the time under the event id and hands the event to every listener not yet released,
     * noting the id in its flags so it gets its end-of-iteration call. Nothing is sent once the set is released.
     */
    public void sendEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        // Stored before the released check, so the time is kept even when nothing is delivered; a
        // later event under the same id overwrites it.
        eventTimes.put(eventId, eventTime);
        if (listenerSet.released) {
            return;
        }
        for (b6.ListenerSetEntry entry : listenerSet.listeners) {
            if (!entry.released) {
                entry.flagsBuilder.add(eventId);
                entry.needsIterationFinishedEvent = true;
                // Listeners run in list order on the calling thread, one at a time.
                event.invoke(entry.listener);
            }
        }
    }

    /**
     * The time and optional media period of one event; a null period means the player as a whole.
     */
    public static final class EventTime {
        public final long realtimeMs;
        public final MediaPeriodId mediaPeriodId;

        public EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
