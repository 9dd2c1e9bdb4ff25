/*
 * Keeps the state object given at construction in the final field h.
 */
package app.capture;

/** A listener whose state h TaskRunner 0 updates. */
public final class u_2 {
    public final v_2 h;

    public u_2(v_2 state) {
        this.h = state;
    }
}
