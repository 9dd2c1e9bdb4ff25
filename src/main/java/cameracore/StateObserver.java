package cameracore;

/** Registered with a camera control; the caller supplies it. */
public interface StateObserver {
}
