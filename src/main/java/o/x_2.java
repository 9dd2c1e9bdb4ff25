package o;

/** A state callback of the camera c. */
public final class x_2 {
    public final c0_2 c;

    public x_2(c0_2 camera) {
        this.c = camera;
    }
}
