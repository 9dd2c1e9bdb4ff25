/*
 * A checked exception that carries the closed surface, so callers can tell which surface failed.
 */
package camera.impl;

/** A surface was closed before it could be used. */
public final class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
