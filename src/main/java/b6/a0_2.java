package b6;

/** A clock. */
public interface a0_2 {
    /** Milliseconds since boot. */
    long a();
}
