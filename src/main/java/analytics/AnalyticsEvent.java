/*
 * Pairs an event's realtime timestamp in milliseconds with its period; both are fixed at
 * construction.
 */
package analytics;

import source.PeriodKey;

/** When an analytics event happened and for which media period (null for the whole player). */
public final class AnalyticsEvent {
    public final long realtimeMs;
    public final PeriodKey periodId;

    public AnalyticsEvent(long realtimeMs, PeriodKey periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
