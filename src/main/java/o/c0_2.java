package o;

/** A camera and its internal state Y; the caller supplies K (close) and D (reopen). */
public abstract class c0_2 {
    public int Y;

    public abstract void K(boolean abortInFlightCaptures);

    public abstract void D();
}
