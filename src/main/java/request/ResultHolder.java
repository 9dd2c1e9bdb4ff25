/*
 * Carries only the key of the surface being asked to close, fixed at construction.
 */
package request;

import app.camera.SurfaceKey;

/** The event handed to an output surface's listener: the surface is asked to close. */
public final class ResultHolder {
    public final SurfaceKey surface;

    public ResultHolder(SurfaceKey surface) {
        this.surface = surface;
    }
}
