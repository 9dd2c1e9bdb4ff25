package l0;

/** A processor flagged (w) before a() runs; the caller supplies a(). */
public abstract class f_2 {
    public boolean w;

    public abstract void a();
}
