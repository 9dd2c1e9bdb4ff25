package fa;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.capture.TaskRunner;

/** Runs queued tasks one at a time on executor a (the drain is TaskRunner 15). */
public final class g_2 implements Executor {
    public final Executor a;
    public final ConcurrentLinkedQueue<Runnable> b = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean c = new AtomicBoolean();

    public g_2(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable task) {
        b.add(task);
        a.execute(new TaskRunner(15, this));
    }
}
