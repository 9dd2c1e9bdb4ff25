package d4;

import android.util.SparseArray;

import b6.a0_2;
import b6.j_2;

import e5.z_2;

/** Collects player events, stamps them with a time and sends them to the listeners in s. */
public final class d_2 {
    public final a0_2 clock;
    /** The media period queue: q.b holds the o7.c0_2 list of period ids, empty at first. */
    public o.v1_2 q = new o.v1_2();
    /** The listeners; the owning player may swap in a set with its own end-of-iteration event. */
    public b6.m_2 s = new b6.m_2((listener, flags) -> { });
    /** The time of the last event sent under each event id. */
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();

    public d_2(a0_2 clock) {
        this.clock = clock;
    }

    /** An event time for the given media period, or for no period when null. */
    public EventTime H(z_2 mediaPeriodId) {
        return new EventTime(clock.a(), mediaPeriodId);
    }

    /** An event time for the player as a whole. */
    public EventTime F() {
        return H(null);
    }

    /**
     * Records the time under the event id and hands the event to every listener not yet released,
     * noting the id in its flags so it gets its end-of-iteration call. Nothing is sent once s is released.
     */
    public void K(EventTime eventTime, int eventId, j_2 event) {
        eventTimes.put(eventId, eventTime);
        if (s.g) {
            return;
        }
        for (Object item : s.d) {
            b6.l_2 entry = (b6.l_2) item;
            if (!entry.d) {
                entry.b.a(eventId);
                entry.c = true;
                event.invoke(entry.a);
            }
        }
    }

    public static final class EventTime {
        public final long realtimeMs;
        public final z_2 mediaPeriodId;

        public EventTime(long realtimeMs, z_2 mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
