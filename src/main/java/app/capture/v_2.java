/*
 * Both flags start false and are plain fields with no synchronization.
 */
package app.capture;

/** Two flags of a listener's state; TaskRunner 0 sets h once while neither is set. */
public final class v_2 {
    public boolean g;
    public boolean h;
}
