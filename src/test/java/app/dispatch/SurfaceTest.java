/*
 * Exercises the GL surface plumbing reached through DispatchTask kinds. It covers registering a
 * frame listener and output surfaces on SurfaceRenderer and CompositeSurfaceRenderer, making input
 * surfaces from FrameConfig, switching the shader input format when surface info changes, closing
 * surfaces and completing a recreation future. GlState and GlConfig need init on the test thread
 * before GL work, and the last test shows the work throws IllegalStateException otherwise. Posted
 * surface-info updates reach GlState only after the main looper is idled.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import app.camera.FrameListener;
import app.camera.GlState;
import app.camera.SurfaceKey;
import app.camera.SurfaceRenderer;
import app.camera.TaskRunner;
import app.capture.ActionDispatcher;

import camera.async.FutureAdapter;
import camera.core.FrameConfig;
import camera.core.SurfaceInfo;
import camera.gl.InputFormat;

import composite.GlConfig;
import composite.CompositeSurfaceRenderer;

import futures.FutureResult;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import render.RenderContext;

import request.ResultHolder;

import util.function.ResultConsumer;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTest {
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * All components share the main-looper handler, so the work they post runs when a test idles
     * ShadowLooper.
     */
    final RenderContext ctx = new RenderContext(main);
    final GlState gl = new GlState();
    final SurfaceRenderer renderer = new SurfaceRenderer(ctx, gl, main);
    final GlConfig config = new GlConfig();
    final CompositeSurfaceRenderer controller = new CompositeSurfaceRenderer(config, ctx, main);
    /**
     * Pairs a texture-backed surface with a 4x4 size; it is the key under which both renderers
     * record registered outputs.
     */
    final SurfaceKey key = new SurfaceKey(new Surface(new SurfaceTexture(9)), new Size(4, 4));

    private FrameConfig frame(FrameConfig.Format format, boolean external) {
        // Every test frame is 8x6; only the format and the external flag vary.
        return new FrameConfig(new Size(8, 6), format, external);
    }

    @Test
    public void frameListenerAndOutputSurfacesAreRegistered() {
        // Runs init on the test thread, which is the thread later GL calls must come from, as the
        // off-thread test shows.
        gl.init(1);
        config.init(2, 3);
        SurfaceTexture[] seen = new SurfaceTexture[1];
        new DispatchTask(22, renderer, (FrameListener) t -> seen[0] = t).run();
        new DispatchTask(23, renderer, key).run();
        // Kind 99 on the controller mirrors kind 23 on the renderer, putting the key's surface
        // into GlConfig and into the controller's map.
        new DispatchTask(99, controller, key).run();
        assertSame(key.surface, gl.surface);
        assertSame(key.surface, renderer.surfaces.get(key));
        assertSame(key.surface, config.surface);
        assertSame(key.surface, controller.surfaces.get(key));
        SurfaceTexture frame = new SurfaceTexture(4);
        // The registered listener receives exactly the texture passed to onFrameAvailable.
        renderer.onFrameAvailable(frame);
        assertSame(frame, seen[0]);
    }

    @Test
    public void inputSurfacesAreMadeAndBound() {
        gl.init(1);
        config.init(2, 3);
        FrameConfig f = frame(FrameConfig.Format.PRIVATE, false);
        new DispatchTask(24, renderer, f).run();
        // frameCount counts the input surfaces made, and the FrameConfig gets its new surface
        // attached.
        assertEquals(1, renderer.frameCount);
        assertNotNull(f.surface);
        FrameConfig oes = frame(FrameConfig.Format.PRIVATE, true);
        // An external frame gets an OES texture separate from the controller's surface texture;
        // the two calls count as two starts.
        new DispatchTask(28, controller, oes).run();
        new DispatchTask(28, controller, frame(FrameConfig.Format.PRIVATE, false)).run();
        assertEquals(2, controller.startCount);
        assertNotNull(oes.surface);
        assertNotNull(controller.oesTexture);
        assertNotSame(controller.oesTexture, controller.surfaceTexture);
    }

    @Test
    public void surfaceInfoSwitchesInputFormatOnChangeOnly() {
        gl.init(1);
        FrameConfig f = frame(FrameConfig.Format.YUV_420_888, false);
        new DispatchTask(24, renderer, f).run();
        // updateSurfaceInfo is delivered through the main looper, so GlState changes only after
        // idling.
        f.updateSurfaceInfo(new SurfaceInfo(true));
        ShadowLooper.idleMainLooper();
        assertEquals(InputFormat.YUV, gl.programFormat);
        // Clearing programFormat and sending the same info again shows that an unchanged value
        // does not reprogram.
        gl.programFormat = null;
        f.updateSurfaceInfo(new SurfaceInfo(true));
        ShadowLooper.idleMainLooper();
        assertNull(gl.programFormat);
        // Switching the info to false changes the program back to DEFAULT.
        f.updateSurfaceInfo(new SurfaceInfo(false));
        ShadowLooper.idleMainLooper();
        assertEquals(InputFormat.DEFAULT, gl.programFormat);
        // The assertion expects inputFormat to stay DEFAULT even though the info passed here is
        // true.
        new ActionDispatcher(12, renderer, frame(FrameConfig.Format.PRIVATE, false)).onSurfaceInfo(new SurfaceInfo(true));
        assertEquals(InputFormat.DEFAULT, gl.inputFormat);
    }

    @Test
    public void closeRequestAndCompleterReachTheirTargets() throws Exception {
        gl.init(1);
        new DispatchTask(23, renderer, key).run();
        // Kind 25 given the key's own listener closes the key and removes it from the renderer's
        // map and from GL state.
        new DispatchTask(25, key, new AtomicReference<>(key.listener)).run();
        assertTrue(key.closed);
        assertTrue(renderer.surfaces.isEmpty());
        assertNull(gl.surface);
        Object[] got = new Object[1];
        // With another consumer, kind 25 hands it a ResultHolder that refers to the key.
        new DispatchTask(25, key, new AtomicReference<ResultConsumer>(r -> got[0] = r)).run();
        assertSame(key, ((ResultHolder) got[0]).surface);

        FrameConfig f = frame(FrameConfig.Format.PRIVATE, false);
        AtomicReference<Object> ref = new AtomicReference<>();
        // The future's description contains the frame's hash code, and ref receives the completer,
        // which is then placed into GL state.
        FutureResult future = FutureAdapter.getFuture(new ActionDispatcher(12, f, ref));
        assertTrue(future.toString().contains("SurfaceRequest-surface-recreation(" + f.hashCode() + ")"));
        gl.completer = (concurrent.CompleterHolder) ref.get();
        assertFalse(future.isDone());
        // Running task 17 on the GL state completes the stored completer with null.
        new TaskRunner(17, gl).run();
        assertTrue(future.isDone());
        assertNull(future.get());
    }

    @Test
    public void glWorkFailsOffThreadOrUninitialized() throws Exception {
        // Runs init on another thread, so the GL state belongs to that thread.
        Thread other = new Thread(() -> gl.init(1));
        other.start();
        other.join();
        // The call throws from the test thread, yet frameCount still reaches 1, so the count rises
        // before the thread check fails.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(24, renderer, frame(FrameConfig.Format.PRIVATE, false)).run());
        assertEquals(1, renderer.frameCount);
        // config.init is never called in this test, so the controller's work fails.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(99, controller, key).run());
        assertThrows(IllegalStateException.class, () -> new DispatchTask(28, controller, frame(FrameConfig.Format.PRIVATE, true)).run());
    }
}
