package j5;

/** A task TaskRunner 27 runs; the caller supplies m(). */
public interface RunnableTask {
    void run();
}
