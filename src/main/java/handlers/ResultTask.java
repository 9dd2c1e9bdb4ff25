package handlers;

/** Work whose value (or exception) completes a task. */
public interface ResultTask {
    Object call() throws Exception;
}
