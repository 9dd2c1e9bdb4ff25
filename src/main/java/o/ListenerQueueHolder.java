package o;

/** Holds a listener (a_3) and a queue of media period ids (b, an o7.UnmodifiableList). */
public final class ListenerQueueHolder {
    public app.capture.u_2 listener;
    public o7.UnmodifiableList mediaPeriodIds = new o7.UnmodifiableList();
}
