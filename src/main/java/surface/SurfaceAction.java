/*
 * A ResultConsumer whose kind picks a cleanup to run when a result arrives. Kind 0 releases a
 * surface and its texture. The other kinds close a surface key and remove its surface from one of
 * two renderer maps. The result itself is never read, and first and second are cast according to
 * kind, so a mismatched pair throws ClassCastException.
 */
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.camera.SurfaceKey;
import app.camera.SurfaceRenderer;

import composite.CompositeSurfaceRenderer;

import java.util.Map;
import java.util.function.Consumer;

import util.function.ResultConsumer;

/**
 * Kind 0: a provided surface came back; release it and its texture (first Surface, second
 * SurfaceTexture). Kinds 1 and 2: an output surface asked to close; close it and drop it from the
 * SurfaceRenderer (1) or CompositeSurfaceRenderer (2) in first, second being the SurfaceKey.
 */
public final class SurfaceAction implements ResultConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            // Both objects are released whatever the result; the Surface goes first.
            case 0:
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                return;
            case 1: {
                SurfaceRenderer renderer = (SurfaceRenderer) first;
                close((SurfaceKey) second, renderer.surfaces, removed -> renderer.glState.unregisterSurface(removed));
                return;
            }
            // Any kind other than 0 or 1 is handled as the composite case.
            default: {
                CompositeSurfaceRenderer renderer = (CompositeSurfaceRenderer) first;
                close((SurfaceKey) second, renderer.surfaces, removed -> renderer.config.unregisterSurface(removed));
                return;
            }
        }
    }

    /** Closes the key and drops its surface from the owner's map, unregistering it if it was there. */
    private static void close(SurfaceKey key, Map<SurfaceKey, Surface> surfaces, Consumer<Surface> unregister) {
        // The key is closed even when its surface is not in the map.
        key.close();
        Surface removed = surfaces.remove(key);
        // Only a surface the map still held is unregistered, so closing the same key a second time
        // unregisters nothing.
        if (removed != null) {
            unregister.accept(removed);
        }
    }
}
