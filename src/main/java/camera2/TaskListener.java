/*
 * A completion callback that is passed itself as the finished listener.
 */
package camera2;

/** Told once that the task it listens to is done; it receives itself as the finished listener. */
public interface TaskListener {
    void onDone(TaskListener listener);
}
