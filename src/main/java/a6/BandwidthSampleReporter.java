/*
 * Only carries the collector, set once at construction, for the task that reports each sample.
 */
package a6;

/** Reports bandwidth samples to the analytics collector (TaskRunner 1). */
public final class BandwidthSampleReporter {
    public final d4.AnalyticsCollector collector;

    public BandwidthSampleReporter(d4.AnalyticsCollector collector) {
        this.collector = collector;
    }
}
