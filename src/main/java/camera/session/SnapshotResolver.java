/*
 * A class that cannot be instantiated, whose name serves only as a tag.
 */
package camera.session;

/** Names a snapshot completer until its work is queued (used only as a tag). */
public final class SnapshotResolver {
    private SnapshotResolver() {
    }
}
