/*
 * Holds a video view's current texture and surface along with its listeners; the copy-on-write
 * list lets listeners change while others iterate over a snapshot.
 */
package d6;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** A video view: its texture, its surface and the surface listeners. */
public final class VideoSurfaceView {
    public final CopyOnWriteArrayList<c4.VideoSurfaceListener> surfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
