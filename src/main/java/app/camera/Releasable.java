/*
 * The owner calls release; nothing in this interface says whether a second call is allowed.
 */
package app.camera;

/** Something held in a ReleasableMap that frees its resources when the owner releases it. */
public interface Releasable {
    void release();
}
