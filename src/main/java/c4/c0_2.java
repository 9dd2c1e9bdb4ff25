package c4;

/** A video surface listener: n is the player output that gets the surface. */
public final class c0_2 {
    public interface Output {
        void y(Object surface);
    }

    public final Output n;

    public c0_2(Output output) {
        this.n = output;
    }
}
