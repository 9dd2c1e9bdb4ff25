package o;

/** Holds a listener (a_3) and a queue of media period ids (b, an o7.c0_2). */
public final class v1_2 {
    public app.capture.u_2 a_3;
    public o7.c0_2 b = new o7.c0_2();
}
