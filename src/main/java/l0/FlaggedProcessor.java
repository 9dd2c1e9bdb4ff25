package l0;

/** A processor flagged (w) before a() runs; the caller supplies a(). */
public abstract class FlaggedProcessor {
    public boolean flagged;

    public abstract void process();
}
