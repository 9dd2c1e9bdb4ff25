// Stand-in for Sentry class MetricsBatchProcessor: flush(processor) sends the queued metrics as one batch.
package io.sentry.metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public class MetricsBatchProcessor {
    public final Queue<Object> queue = new ConcurrentLinkedQueue<>();
    public final Consumer<List<Object>> sender;

    public MetricsBatchProcessor(Consumer<List<Object>> sender) {
        this.sender = sender;
    }

    public static void flush(MetricsBatchProcessor processor) {
        List<Object> batch = new ArrayList<>();
        for (Object item; (item = processor.queue.poll()) != null; ) {
            batch.add(item);
        }
        if (!batch.isEmpty()) {
            processor.sender.accept(batch);
        }
    }
}
