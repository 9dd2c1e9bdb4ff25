package b6;

/** A clock. */
public interface Clock {
    /** Milliseconds since boot. */
    long elapsedRealtime();
}
