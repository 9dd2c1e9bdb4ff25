package oa;

/** An action TaskRunner 16 runs; the caller supplies a(). */
public interface Action {
    void run();
}
