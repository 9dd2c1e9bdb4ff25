// Stand-in for AndroidX Lifecycle class Lifecycle.Event (top-level here): the lifecycle events.
package androidx.lifecycle;

public enum Event {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
