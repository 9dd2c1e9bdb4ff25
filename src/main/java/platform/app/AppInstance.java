/*
 * A named app configuration with a deletion flag that guards access to it.
 */
package platform.app;

/** A configured app; once deleted, its options may no longer be read. */
public final class AppInstance {
    public final String name;
    public final AppOptions options;
    /**
     * volatile, so a deletion on one thread is seen by checkNotDeleted on another.
     */
    public volatile boolean deleted;

    public AppInstance(String name, AppOptions options) {
        this.name = name;
        this.options = options;
    }

    public void checkNotDeleted() {
        // Throws IllegalStateException naming the app.
        if (deleted) {
            throw new IllegalStateException("App " + name + " was deleted");
        }
    }
}
