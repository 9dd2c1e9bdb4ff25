package b0;

/** Callbacks of one camera capture; every one does nothing unless overridden. */
public abstract class q_2 {
    /** The capture was cancelled. */
    public void a(int id) {
    }

    /** The capture completed with its result. */
    public void b(int id, w_2 result) {
    }

    /** The capture failed. */
    public void c(int id, v8.d_2 failure) {
    }

    /** The capture started. */
    public void d(int id) {
    }
}
