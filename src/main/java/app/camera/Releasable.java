package app.camera;

/** Something held in a task map that frees its resources when the owner releases it. */
public interface Releasable {
    void release();
}
