package d6;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** A video view: its texture (t), its surface (u) and the surface listeners (n). */
public final class k_2 {
    public final CopyOnWriteArrayList<c4.c0_2> n = new CopyOnWriteArrayList<>();
    public SurfaceTexture t;
    public Surface u;
}
