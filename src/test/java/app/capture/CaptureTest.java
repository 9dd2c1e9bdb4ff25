/*
 * Tests the still-capture pipeline: dispatch tasks, capture and processing nodes, packets and
 * errors, snapshot and session actions, and observer adapters. The test class implements every
 * callback interface itself and records each call in got. Work handed to RequestPermits' executor
 * goes into queued and runs only in drain, so tests can check that nothing reaches a callback
 * before draining. req builds each processing request with a fresh, increasing id around a session
 * whose permits, save callback and retry handler all point back to the test.
 */
package app.capture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.*;
import app.camera.*;
import camera.concurrent.*;
import camera.core.SafeImageReader;
import camera.effects.EffectNode;
import camera.impl.*;
import camera.pipeline.PipelineRef;
import camera.processing.SnapshotRequest;
import camera.session.SessionOpener;
import cameracore.*;
import core.CaptureNode;
import crypto.TaskDispatch;
import events.CountListener;
import futures.*;
import handlers.SaveCallback;
import imaging.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import listeners.SaveListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reader.ImageReader;
import render.RenderContext;
import util.CountHolder;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest implements SaveListener, RequestPermits.ImageCallback, CaptureSession.RetryHandler,
        ValueObserver, CountListener, LiveDataObserver, PendingAction, ImageAvailableListener, StateObserver {
    final List<Object> got = new ArrayList<>();
    /**
     * Tasks posted through the permits executor wait here until drain runs them.
     */
    final List<Runnable> queued = new ArrayList<>();
    /**
     * A shared image, so assertions can compare deliveries by identity.
     */
    final ImageProxy image = img();
    /**
     * Incremented before each use, so request ids start at 1 and never repeat within a test.
     */
    int ids;

    public void onSaved(String path) { got.add(path); }
    public void onError(Throwable e) { got.add(e); }
    public void onCaptureSuccess(ImageProxy i) { got.add(i); }
    public void onPostviewBitmapAvailable(Bitmap b) { got.add("postview"); }
    public void retry(RequestPermits p) { got.add("retry"); }
    public void onNewData(Object v) { got.add(v); }
    public void onCount(int c) { got.add(c); }
    public void onChanged(Object v) { got.add(v); }
    public void perform() { got.add("perform"); }
    public void onImageAvailable(ImageReaderProxy r) { got.add(r.acquireLatestImage()); }

    /**
     * Returns a new 4 by 4 image on each call, so tests can tell delivered images apart.
     */
    static ImageProxy img() {
        return new ImageProxy(4, 4, 256, 0, null);
    }

    /**
     * permits is the retry count the session starts with. captured marks the image as taken, which
     * kind-0 dispatch needs on a session that is not aborted.
     */
    ProcessingRequest req(int permits, boolean captured) {
        CaptureSession s = new CaptureSession(new RequestPermits(permits, queued::add, new SaveCallback(new File("/a.jpg"), this), this), this);
        if (captured) s.onImageCaptured();
        return new ProcessingRequest(++ids, s);
    }

    /**
     * Idles the main looper first, then runs queued tasks in FIFO order; the loop re-checks, so
     * tasks queued while draining also run.
     */
    void drain() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!queued.isEmpty()) queued.remove(0).run();
    }

    /**
     * Waits up to five seconds, requires the future to fail, and returns the underlying cause.
     */
    static Throwable cause(Future<?> f) {
        return assertThrows(ExecutionException.class, () -> f.get(5, TimeUnit.SECONDS)).getCause();
    }

    /**
     * Kinds 0 to 3 reach callbacks only through the permits executor, so got stays empty until
     * drain. The order is then the image, the saved path twice (from output options and from the
     * save result) and the postview. Kind 3 finishes session c, and kind 4 removes a session from
     * the tracker.
     */
    @Test
    public void resultsReachCallbacksOnPermitsExecutor() {
        ProcessingRequest a = req(0, true), b = req(0, true), c = req(0, true);
        new DispatchTask(0, a, image).run();
        new DispatchTask(1, b, new support.OutputOptions() {}).run();
        new DispatchTask(3, c, new image.SaveResult() {}).run();
        new DispatchTask(2, a, null).run();
        assertTrue(got.isEmpty());
        drain();
        assertEquals(List.of(image, "/a.jpg", "/a.jpg", "postview"), got);
        assertTrue(a.session.completer.future.isDone() && c.session.finished);
        SessionTracker tracker = new SessionTracker();
        tracker.sessions.add(a.session);
        new DispatchTask(4, tracker, a.session).run();
        assertTrue(tracker.sessions.isEmpty());
    }

    /**
     * An aborted session closes the image instead of delivering it, and kind 3 does nothing. Once
     * no longer aborted, an uncaptured session refuses kind 0 with IllegalStateException, and
     * nothing ever reaches a callback.
     */
    @Test
    public void abortedSessionClosesImageOutOfOrderRefused() {
        ProcessingRequest r = req(0, false);
        r.session.aborted = true;
        new DispatchTask(0, r, image).run();
        new DispatchTask(3, r, null).run();
        assertTrue(image.closed);
        r.session.aborted = false;
        assertThrows(IllegalStateException.class, () -> new DispatchTask(0, r, image).run());
        drain();
        assertTrue(got.isEmpty() && !r.session.finished);
    }

    /**
     * The reader's image reaches the node's sink paired with the current request. A second
     * image-available call with nothing new to read fails that request; its one permit is used for
     * a retry, so none remain, and the session finishes exceptionally.
     */
    @Test
    public void imageGoesToNodeOrFailureUsesPermit() {
        List<Object> out = new ArrayList<>();
        CaptureNode node = new CaptureNode(out::add);
        ImageReader reader = new ImageReader(1);
        reader.setOnImageAvailableListener(new CallbackAdapter(0, node));
        ProcessingRequest r = req(1, false);
        node.handleRequest(r);
        reader.onImage(image);
        assertEquals(List.of(new InputPacket(r, image)), out);
        node.handleRequest(r);
        new CallbackAdapter(0, node).onImageAvailable(reader);
        assertEquals(List.of("retry"), got);
        assertEquals(0, r.session.permits.remaining);
        assertTrue(r.session.finished && r.session.completer.future.isCompletedExceptionally());
    }

    /**
     * With no permits, the failure goes to onError as a CaptureFailure caused by
     * IllegalStateException. The kind-2 consumer matches errors by request id, so an error for id
     * + 1 is ignored and only the matching one is delivered.
     */
    @Test
    public void noPermitLeftFailureReachesCallback() {
        CaptureNode node = new CaptureNode(null);
        ImageReader reader = new ImageReader(0);
        reader.setOnImageAvailableListener(new CallbackAdapter(0, node));
        node.handleRequest(req(0, false));
        reader.onImage(image);
        drain();
        CaptureFailure failure = (CaptureFailure) got.remove(0);
        assertTrue(failure.getCause() instanceof IllegalStateException);
        ProcessingRequest r = req(0, false);
        node.handleRequest(r);
        ResultConsumer errors = new ResultConsumer(node, 2);
        errors.accept(new CaptureError(r.requestId + 1, failure));
        drain();
        assertTrue(got.isEmpty() && !r.session.finished);
        errors.accept(new CaptureError(r.requestId, failure));
        drain();
        assertEquals(List.of(failure), got);
    }

    /**
     * Consumer kind 0 sets the current request and kind 1 the pending one; a second pending
     * request is refused. Processing kind 0 passes the image on open, while kind 1 reports the
     * postview and closes its image. An aborted session's image is closed, not delivered.
     * ActionRunner kind 1 with a null target does not throw.
     */
    @Test
    public void consumersAndProcessingCallbacks() {
        CaptureNode node = new CaptureNode(null);
        ProcessingRequest r = req(0, true), s = req(0, true);
        new ResultConsumer(node, 0).accept(r);
        assertSame(r, node.currentRequest);
        ResultConsumer pending = new ResultConsumer(node, 1);
        pending.accept(s);
        assertSame(s, node.requestTracker.pendingRequest);
        assertThrows(IllegalStateException.class, () -> pending.accept(r));
        ProcessingNode processor = new ProcessingNode(Runnable::run);
        new ProcessingCallback(processor, 0).accept(new InputPacket(r, image));
        ImageProxy postview = img();
        new ProcessingCallback(processor, 1).accept(new InputPacket(s, postview));
        drain();
        assertEquals(List.of(image, "postview"), got);
        assertTrue(postview.closed && !image.closed);
        s.session.aborted = true;
        ImageProxy dropped = img();
        new ProcessingCallback(processor, 0).accept(new InputPacket(s, dropped));
        assertTrue(dropped.closed);
        new ActionRunner(this, 0).run();
        new ActionRunner(null, 1).run();
        assertEquals("perform", got.get(2));
    }

    /**
     * Packets and errors compare by their fields: a different image, quality or request id makes
     * them unequal, and null inputs are refused at construction. The packet's toString leaves out
     * its data.
     */
    @Test
    public void packetsAndErrorsCompareByFields() {
        ProcessingRequest r = req(0, false);
        InputPacket in = new InputPacket(r, image);
        assertEquals(in.hashCode(), new InputPacket(r, image).hashCode());
        assertNotEquals(in, new InputPacket(r, img()));
        Packet p = new Packet("d", 256, 90);
        JpegPacket jpeg = new JpegPacket(p, 80);
        assertEquals(jpeg, new JpegPacket(p, 80));
        assertNotEquals(jpeg, new JpegPacket(p, 70));
        assertEquals("In{packet=Packet{format=256, rotationDegrees=90}, jpegQuality=80}", jpeg.toString());
        CaptureFailure f = new CaptureFailure(2, "x", null);
        CaptureError e = new CaptureError(3, f);
        assertEquals(e.hashCode(), new CaptureError(3, f).hashCode());
        assertNotEquals(e, new CaptureError(4, f));
        assertEquals("CaptureError{requestId=3, imageCaptureException=imaging.CaptureFailure: x}", e.toString());
        assertThrows(NullPointerException.class, () -> new InputPacket(null, image));
        assertThrows(NullPointerException.class, () -> new JpegPacket(null, 80));
    }

    /**
     * Kind 0 queues a snapshot on the renderer carrying the JPEG quality option, 80 here, and
     * completing that request's completer completes the returned future. Without a processor
     * holder, the future fails with the pipeline-not-ready message.
     */
    @Test
    public void snapshotQueuedOrPipelineNotReady() throws Exception {
        SurfaceRenderer renderer = new SurfaceRenderer(new RenderContext(new Handler(Looper.getMainLooper())), new GlState(), null);
        EffectNode fx = new EffectNode();
        fx.processorHolder = new ValueHolder(0, false);
        fx.processorHolder.o_3 = renderer;
        CaptureConfig config = new CaptureConfig();
        config.options.put(CaptureConfig.OPTION_JPEG_QUALITY, 80);
        ActionDispatcher take = new ActionDispatcher(0, new CaptureHost(new PipelineRef(fx)), new ArrayList<>(List.of(config)));
        FutureResult shot = take.apply(null);
        drain();
        SnapshotRequest q = (SnapshotRequest) renderer.pendingSnapshots.get(0);
        assertEquals(80, q.jpegQuality);
        q.completer.set("jpeg");
        assertEquals("jpeg", shot.get());
        fx.processorHolder = null;
        assertEquals("Failed to take picture: pipeline is not ready.", cause(take.apply(null)).getMessage());
    }

    /**
     * Kind 13 closes and releases the session, closes the surface and lowers the used-surface
     * count by exactly one.
     */
    @Test
    public void sessionReleaseAndOpenTimeout() throws Exception {
        camera.session.CaptureSession session = new camera.session.CaptureSession();
        OwnedSurface surface = new OwnedSurface(null);
        int used = DeferrableSurface.usedCount.get();
        assertNull(new ActionDispatcher(13, session, surface).apply(null).get());
        assertTrue(session.closed && session.released && surface.closed);
        assertEquals(used - 1, DeferrableSurface.usedCount.get());
        long[] delay = {0};
        // Records the requested delay but schedules with zero delay, so the open timeout fires at
        // once.
        ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1) {
            public ScheduledFuture<?> schedule(Runnable task, long d, TimeUnit unit) {
                delay[0] = unit.toMillis(d);
                return super.schedule(task, 0, unit);
            }
        };
        SafeFuture input = new SafeFuture(new Completer());
        SessionOpener opener = new SessionOpener(timer);
        // A session open that never completes times out after the requested 3000 ms, and the input
        // future is cancelled; a future that is already set passes its value through.
        assertTrue(cause(new ActionDispatcher(14, opener, input).apply(null)) instanceof TimeoutException);
        assertEquals(3000, delay[0]);
        assertTrue(input.isCancelled());
        SafeFuture ready = new SafeFuture(new Completer());
        ready.set("opened");
        assertEquals("opened", new ActionDispatcher(14, opener, ready).apply(null).get());
        timer.shutdown();
    }

    /**
     * Kind 15 pairs results with surfaces by position. An empty list fails with
     * IllegalArgumentException. In ["a", null], the null at index 1 names the surface at index 1,
     * the closed one, in SurfaceClosedException.
     */
    @Test
    public void emptyOrClosedSurfacesFail() throws Exception {
        DeferrableSurface closed = new DeferrableSurface();
        ActionDispatcher check = new ActionDispatcher(15, null, new ArrayList<>(List.of(new DeferrableSurface(), closed)));
        assertEquals(List.of("a", "b"), check.apply(new ArrayList<>(List.of("a", "b"))).get());
        assertTrue(cause(check.apply(new ArrayList<>())) instanceof IllegalArgumentException);
        assertSame(closed, ((SurfaceClosedException) cause(check.apply(Arrays.asList("a", null)))).surface);
    }

    /**
     * Both wrappers forward onImageAvailable to the test with the source reader, which hands back
     * the latest image each time.
     */
    @Test
    public void imageAvailableForwarded() {
        reader.ImageReader source = new reader.ImageReader(2);
        source.onImage(image);
        new ActionDispatcher(0, new TaskDispatch(0, source, null, false), this).onImageAvailable(null);
        source.onImage(image);
        new ActionDispatcher(1, new SafeImageReader(source), this).onImageAvailable(null);
        assertEquals(List.of(image, image), got);
    }

    /**
     * The repository adapter passes a completion to every callback in each open session's config,
     * wrapped with tag -1 and the config's tag bundle; the stub callback adds nothing. Kind 2
     * stores results under their timestamp, here 42, until the processor is closed, after which 7
     * is dropped. Kind 0's start event is posted, so its flag changes only after drain.
     */
    @Test
    public void observerAdapters() {
        b0.CameraCaptureResult result = () -> 42L;
        b0.CameraCaptureCallback callback = new b0.CameraCaptureCallback() {
            public void onCaptureCompleted(int id, b0.CameraCaptureResult r) { got.add(r); }
        };
        p0.CaptureSessionRepository owner = new p0.CaptureSessionRepository();
        owner.openSessions.add(new v.OpenCaptureSession(new b0.CaptureSessionConfig(new b0.CaptureSessionConfig.Config(List.of(new StubCallback(0), callback), "tags"))));
        new ObserverAdapter(owner).onCaptureCompleted(1, result);
        d9.TaggedCaptureResult wrapped = (d9.TaggedCaptureResult) got.get(0);
        assertTrue(wrapped.tag == -1 && wrapped.result == result && wrapped.tagBundle == "tags" && got.size() == 1);
        v.CaptureResultProcessor processor = new v.CaptureResultProcessor();
        new ObserverAdapter(2, processor).onCaptureCompleted(1, result);
        assertSame(result, processor.results.get(42L).result);
        processor.closed = true;
        new ObserverAdapter(2, processor).onCaptureCompleted(1, () -> 7L);
        assertEquals(Set.of(42L), processor.results.keySet());
        o.ListenerQueueHolder holder = new o.ListenerQueueHolder();
        holder.listener = new u_2(new v_2());
        new ObserverAdapter(0, holder).onCaptureStarted(1);
        assertFalse(holder.listener.h.h);
        drain();
        assertTrue(holder.listener.h.h);
    }

    /**
     * "gone" never reaches got, so kind 7 detaches this observer, and kind 8 adds it to the camera
     * control. Kind 12 on empty live data fails the future with IllegalStateException. Kind 14
     * delivers nothing until a value is set, and then delivers "v". Kinds 13 and 15 deliver the
     * entry's value and the held count, in the order asserted.
     */
    @Test
    public void cameraAndObservableTasks() throws Exception {
        CameraHandle camera = new CameraHandle();
        camera.getInfo().getStateData().observeForever(this);
        new DispatchTask(7, camera, this).run();
        camera.getInfo().getStateData().setValue("gone");
        CameraHost host = new CameraHost();
        new DispatchTask(8, host, this).run();
        assertEquals(List.of(this), host.getControl().observers);
        new ConstantObservable("c").addObserver(Runnable::run, this);
        ValueHolder live = new ValueHolder(0, false);
        MutableLiveData data = new MutableLiveData();
        live.o_3 = data;
        ResolvableFuture unset = new ResolvableFuture(), set = new ResolvableFuture();
        new DispatchTask(12, live, unset).run();
        new DispatchTask(14, live, this).run();
        data.setValue(new ObservedResult("v"));
        new DispatchTask(14, live, this).run();
        new DispatchTask(12, live, set).run();
        new DispatchTask(13, Map.entry(this, 0), new ObservedResult("e")).run();
        CountHolder count = new CountHolder();
        count.count = 3;
        new DispatchTask(15, count, this).run();
        assertEquals(List.of("c", "v", "e", 3), got);
        assertTrue(cause(unset) instanceof IllegalStateException);
        assertEquals("v", set.get());
    }

    /**
     * The release future completes only when the last camera is removed, and the repository then
     * clears its reference to it.
     */
    @Test
    public void releaseDoneWhenLastCameraRemoved() {
        CameraRepository repo = new CameraRepository();
        CameraHandle first = new CameraHandle(), last = new CameraHandle();
        repo.cameras.addAll(List.of(first, last));
        CancellableFuture<Object> released = repo.release();
        new DispatchTask(9, repo, first).run();
        assertFalse(released.isDone());
        new DispatchTask(9, repo, last).run();
        assertTrue(released.isDone() && repo.releaseFuture == null);
    }
}
