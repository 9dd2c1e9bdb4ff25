package b6;

/** Called once a listener has seen every event of an iteration, with the flags of those events. */
public interface k_2 {
    void d(Object listener, f_2 flags);
}
