/*
 * Captures three surface-related quirk flags at construction and uses them to decide whether
 * deferrable surfaces must be force-closed. The texture-view flag comes from its own finder, and
 * the other two come from the general one. closeDeferrableSurfaces closes every surface in the
 * list when any flag is set, and does nothing otherwise.
 */
package workaround;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import camera.impl.DeferrableSurface;

import quirks.QuirkFinder;

import java.util.ArrayList;
import java.util.Iterator;

import common.Logger;

public final class SurfaceQuirkFlags {

    public final boolean textureViewClosed;

    public final boolean previewOrientationIncorrect;

    public final boolean configureSecondarySessionFail;

    public SurfaceQuirkFlags(QuirkFinder quirkFinder, QuirkFinder textureViewQuirkFinder) {
        this.textureViewClosed = textureViewQuirkFinder.contains(TextureViewIsClosedQuirk.class);
        this.previewOrientationIncorrect =
                quirkFinder.contains(PreviewOrientationIncorrectQuirk.class);
        this.configureSecondarySessionFail =
                quirkFinder.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    public final void closeDeferrableSurfaces(ArrayList surfaces) {
        // A null list is skipped even when a quirk applies, and the debug line is logged once,
        // after all surfaces are closed.
        if ((this.textureViewClosed ||
                                this.previewOrientationIncorrect ||
                                this.configureSecondarySessionFail)
                        && surfaces != null) {
            Iterator it = surfaces.iterator();
            while (it.hasNext()) {
                ((DeferrableSurface) it.next()).close();
            }
            Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
