package c;

/** Holds an action to run once (TaskRunner 6 runs and clears it). */
public final class i_2 {
    public Runnable o;

    public i_2(Runnable action) {
        this.o = action;
    }
}
