package d6;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** A video view: its texture (t), its surface (u) and the surface listeners (n). */
public final class VideoSurfaceView {
    public final CopyOnWriteArrayList<c4.VideoSurfaceListener> surfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
