package capture;

import app.camera.Releasable;
import collect.TaskMap;

/** Owns releasables by key; a null map means there is nothing to release. */
public class ReleasableOwner {
    public TaskMap<Object, Releasable> releasables = new TaskMap<>();
}
