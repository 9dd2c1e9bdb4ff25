/*
 * Receives input frames from a SurfaceTexture, completes queued snapshot requests and hands each
 * frame to the listeners, while also tracking output surfaces by SurfaceKey. Work meant for the GL
 * thread goes through executeSafely, which falls back to onFailure when renderContext rejects it.
 * onFrameAvailable checks through glState that it runs on the GL thread, so the lists are changed
 * there.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import camera.processing.SnapshotRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import render.RenderContext;

/**
 * Renders input frames to the registered output surfaces on the GL thread (renderContext).
 * frameCount is the number of input surfaces made and not yet given back.
 */
public final class SurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final RenderContext renderContext;
    public final GlState glState;
    public final Handler frameHandler;
    public final List<FrameListener> frameListeners = new ArrayList<>();
    /**
     * LinkedHashMap keeps the surfaces in the order they were registered.
     */
    public final Map<SurfaceKey, Surface> surfaces = new LinkedHashMap<>();
    /**
     * Holds SnapshotRequest objects, each completed with null by the next frame.
     */
    public final List<Object> pendingSnapshots = new ArrayList<>();
    public int frameCount;

    public SurfaceRenderer(RenderContext renderContext, GlState glState, Handler frameHandler) {
        this.renderContext = renderContext;
        this.glState = glState;
        this.frameHandler = frameHandler;
    }

    /** Runs the task on the GL thread, or onFailure when the thread is gone. */
    public void executeSafely(Runnable task, Runnable onFailure) {
        try {
            renderContext.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    /** A new input frame: queued snapshots complete with it and the frame listeners are told. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        glState.checkReady();
        for (Object snapshot : pendingSnapshots) {
            ((SnapshotRequest) snapshot).completer.set(null);
        }
        // Cleared after the loop, so each snapshot completes once, on the first frame after it was
        // queued.
        pendingSnapshots.clear();
        // Going over a copy lets a listener add or remove listeners during onFrame without
        // ConcurrentModificationException.
        for (FrameListener listener : new ArrayList<>(frameListeners)) {
            listener.onFrame(texture);
        }
    }
}
