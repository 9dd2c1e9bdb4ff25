package c4;

/** Clipping settings as a media item holds them; t is the shared unclipped instance. */
public final class u0_2 extends t0_2 {
    public static final u0_2 t = new u0_2(new s0_2());

    public u0_2(s0_2 builder) {
        super(builder);
    }
}
