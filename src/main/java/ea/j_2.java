package ea;

/** Holds a camera (o_3) whose state TaskRunner 4 checks. */
public final class j_2 {
    public final Object o_3;

    public j_2(Object camera) {
        this.o_3 = camera;
    }
}
