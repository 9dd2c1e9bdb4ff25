/*
 * Couples an Android Surface with the counting and close rules of DeferrableSurface.
 */
package camera.impl;

import android.view.Surface;

/** A deferrable surface that wraps a Surface its session owns. */
public class OwnedSurface extends DeferrableSurface {
    public final Surface surface;

    public OwnedSurface(Surface surface) {
        this.surface = surface;
    }
}
