package c4;

/** A player listener. */
public interface p1_2 {
    /** A playback error happened. */
    void o(o_2 error);

    /** The first frame was rendered. */
    void l();
}
