/*
 * Holds keyed releasables in a map that starts empty; the field can be replaced or set to null.
 */
package capture;

import app.camera.Releasable;
import collect.ReleasableMap;

/** Owns releasables by key; a null map means there is nothing to release. */
public class ReleasableOwner {
    public ReleasableMap<Object, Releasable> releasables = new ReleasableMap<>();
}
