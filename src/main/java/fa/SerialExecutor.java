/*
 * Queues each task on a lock-free queue, then asks the wrapped executor to run a drain job built
 * with this instance, which reaches tasks, running and executor through the public fields.
 */
package fa;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.capture.TaskRunner;

/** Runs queued tasks one at a time on the given executor (the drain is TaskRunner 15). */
public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        // The task is queued before the drain job is submitted, so the job finds it; one drain job
        // is submitted per execute call.
        tasks.add(task);
        executor.execute(new TaskRunner(15, this));
    }
}
