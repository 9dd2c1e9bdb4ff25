package c4;

/** Builder of clipping settings: start, end (Long.MIN_VALUE = end of media) and three flags. */
public final class s0_2 {
    public long a;
    public long b = Long.MIN_VALUE;
    public boolean c;
    public boolean d;
    public boolean e;
}
