/*
 * Times player events and fans them out to listeners. A caller gets an AnalyticsEvent from
 * createEventTime and passes it to sendEvent with an event id and an EventCall. sendEvent records
 * the event and then runs the call once for each listener.
 */
package media;

import android.os.SystemClock;
import android.util.SparseArray;

import analytics.AnalyticsEvent;
import playercontrol.EventCall;
import source.PeriodKey;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects player events: stamps each with a time, remembers the last time per event id in events
 * and hands the event to every listener.
 */
public class PlayerEventCollector {
    /** The periods being played; the reading one is where current events come from. */
    public static final class PeriodQueue {
        /**
         * Set from outside; createEventTime does not read it, so callers pass the period in
         * explicitly.
         */
        public PeriodKey readingPeriodId;
    }

    public final PeriodQueue periodQueue = new PeriodQueue();
    /**
     * Keyed by event id; a later event with the same id overwrites the earlier time.
     */
    public final SparseArray<AnalyticsEvent> events = new SparseArray<>();
    /**
     * Copy-on-write, so a listener added during sendEvent is not reached by that dispatch.
     */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public AnalyticsEvent createEventTime(PeriodKey periodId) {
        // elapsedRealtime counts monotonic milliseconds since boot, so the stamps do not move when
        // the wall clock changes.
        return new AnalyticsEvent(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(AnalyticsEvent eventTime, int eventId, EventCall call) {
        // Recorded before dispatch, so a listener that reads events already sees this one.
        events.put(eventId, eventTime);
        for (Object listener : listeners) {
            call.invoke(eventTime, listener);
        }
    }
}
