/*
 * A single-constant enum used only as a type tag in a constructor signature.
 */
package marker;

/** Only selects the map-entry constructor of app.camera.TaskRunner. */
public enum EntryMarker {
    INSTANCE
}
