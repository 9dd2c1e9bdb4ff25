/*
 * A mutable holder for the view's texture and surface. listeners is copy-on-write, so it can be
 * iterated while players are added or removed, without ConcurrentModificationException.
 */
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import playback.PlayerHandle;

import java.util.concurrent.CopyOnWriteArrayList;

/** The video view's current texture and surface, and the players drawing to it. */
public final class VideoSurfaceHost {
    public final CopyOnWriteArrayList<PlayerHandle> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
