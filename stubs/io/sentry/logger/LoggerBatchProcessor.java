// Stand-in for Sentry class LoggerBatchProcessor: flush(processor) sends the queued log entries as one batch.
package io.sentry.logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public class LoggerBatchProcessor {
    public final Queue<Object> queue = new ConcurrentLinkedQueue<>();
    public final Consumer<List<Object>> sender;

    public LoggerBatchProcessor(Consumer<List<Object>> sender) {
        this.sender = sender;
    }

    public static void flush(LoggerBatchProcessor processor) {
        List<Object> batch = new ArrayList<>();
        for (Object item; (item = processor.queue.poll()) != null; ) {
            batch.add(item);
        }
        if (!batch.isEmpty()) {
            processor.sender.accept(batch);
        }
    }
}
