/*
 * Robolectric tests that drive TaskRunner, CallbackAdapter, ActionDispatcher and DispatchTask with
 * different integer kinds, and check the side effect each kind has on its target. Most tests
 * record callbacks into the shared got list and compare its contents and order at the end, so the
 * order of calls within a test matters. Work that a callback posts to the main looper only runs
 * after ShadowLooper.idleMainLooper, which is why some tests idle the looper before asserting.
 */
package app.capture;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.ExifInterface;
import androidx.lifecycle.*;
import futures.CancellableFuture.Completer;
import io.sentry.*;
import io.sentry.android.core.anr.*;
import io.sentry.android.replay.*;
import io.sentry.android.replay.capture.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HookTest {
  /**
   * Records callback values in call order. JUnit creates a new instance for each test method, so
   * every test starts with an empty list.
   */
  private final List<Object> got = new ArrayList<>();
  private final android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();

  /**
   * Runs one kind against the target and returns that same target, so an assertion can inspect it
   * inline. Nesting works too: run(6, run(6, x)) hits one instance twice.
   */
  private static <T> T run(int kind, T target) {
    new TaskRunner(kind, target).run();
    return target;
  }

  @Test public void lifecycleAndCameraKinds() {
    var ref = new o.ListenerQueueHolder();
    ref.listener = new u_2(new v_2());
    new ObserverAdapter(0, ref).onCaptureStarted(0);
    // Lets whatever onCaptureStarted posted to the main looper run before the final assertion
    // reads the listener.
    ShadowLooper.idleMainLooper();
    var owner = new ProcessLifecycleOwner();
    owner.registry.observers.add(got::add);
    // The final assertion expects kind 2 to deliver ON_PAUSE and then ON_STOP to the registered
    // observer, in that order.
    run(2, owner);
    var camera = new o.Camera() {
      public void closeCamera(boolean abort) { got.add(abort); }
      public void reopenCamera() { got.add("D"); }
    };
    // The internal state picks the branch taken. With state 4, kind 3 is expected to call
    // closeCamera(false). With state 10, kind 4 is expected to call reopenCamera, which adds "D".
    camera.internalState = 4;
    run(3, new o.CameraStateCallback(camera));
    camera.internalState = 10;
    run(4, new ea.CameraHolder(camera));
    assertTrue(ref.listener.h.h && got.equals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, false, "D")));
  }

  @Test public void completionAndHookKinds() {
    // The inner run fires the action and the outer run fires the same instance again. got must
    // hold a single 6, so the second run has to do nothing.
    run(6, run(6, new c.OneShotAction(() -> got.add(6))));
    run(7, (c.DeferredActionComponent) () -> got.add(7));
    var completer = new c2.SettableFuture();
    // The assertion later expects this completer to be done after a single run with a null second
    // argument.
    new TaskRunner(completer, null).run();
    run(16, (oa.Action) () -> got.add(16));
    run(17, new ia.LoaderHolder(new ia.LoaderHolder.Loader(() -> got.add(17))));
    run(28, (l0.Closable) () -> got.add(28));
    // Kind -1 is expected to reach process(), which records the flagged field; the assertion
    // expects true in the last slot.
    run(-1, new l0.FlaggedProcessor() { public void process() { got.add(flagged); } });
    assertEquals(List.of(6, 7, 16, 17, 28, true), got);
    assertTrue(run(5, new e1.PendingResult()).isCancelled() && completer.isDone()
        && !run(18, new io.flutter.plugin.platform.PlatformController()).enabled);
  }

  @Test public void sentryKinds() {
    var anr = new AnrProfilingIntegration();
    AnrProfileManager manager = anr.profileManager = new AnrProfileManager();
    var ndk = new io.sentry.android.ndk.NdkScopeObserver();
    ndk.user = new io.sentry.protocol.User("id", null);
    var replay = new ReplayIntegration();
    replay.recording = true;
    var pixels = new io.sentry.android.replay.screenshot.PixelCopyStrategy();
    pixels.screenshot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    // Both processors hand their queued items to got.addAll. Running kinds 25 and then 26
    // therefore flushes 25 and then 26, which is the order the final check expects.
    var logs = new io.sentry.logger.LoggerBatchProcessor(got::addAll);
    var metrics = new io.sentry.metrics.MetricsBatchProcessor(got::addAll);
    logs.queue.add(25);
    metrics.queue.add(26);
    run(25, logs);
    run(26, metrics);
    run(19, anr);
    // Each run inside this && chain executes only while the operands before it are true. A failed
    // check therefore skips the remaining kinds as well as their checks.
    assertTrue(manager.closed
        && run(20, new io.sentry.android.core.internal.modules.AssetsModulesLoader(app, "none")).modules.isEmpty()
        && run(21, ndk).user == null && !run(22, replay).recording && run(23, new RootViewsSpy()).installed
        && run(24, pixels).screenshot.isRecycled() && got.equals(List.of(25, 26)));
  }

  @Test public void hintAndPhoneCallbacks() {
    // Kind 23 passes a value of the wrong class to the logger. Integer 1 checked against
    // Long.class logs "java.lang.Integer is not java.lang.Long". A consumer given the same
    // mismatch receives null instead.
    new CallbackAdapter(23, (ILogger) (level, text, args) -> got.add(String.format(text, args))).accept(1, Long.class);
    var consumer = new CallbackAdapter(0, (io.sentry.util.HintUtils.SentryNullableConsumer) got::add);
    consumer.accept(1, String.class);
    new CallbackAdapter(0, (smartauth.ResultHandler) got::add).onResult("ok");
    // The failure arrives wrapped in Failure(...), with the cause's message appended to "Failed to
    // get phone number hint intent: ".
    new CallbackAdapter(0, new smartauth.HintRequest(got::add)).onFailure(new Exception("no"));
    assertEquals("[java.lang.Integer is not java.lang.Long, null, ok, Failure(java.lang.Exception: "
        + "Failed to get phone number hint intent: no)]", got.toString());
  }

  @Test public void scopeCallbacks() {
    var scope = new Scope();
    ITransaction tx = () -> "tx";
    var gestures = new io.sentry.android.core.internal.gestures.SentryGestureListener();
    ITransaction[] seen = new ITransaction[1];
    var buffer = new BufferCaptureStrategy();
    var session = new SessionCaptureStrategy();
    var ref = new refs.ValueRef();
    var trace = new PropagationContext("t", "s");
    // Kind 10 first puts tx on the scope. The kind 19 callback in the loop can then copy it into
    // seen[0], before kind 18 leaves the scope with no transaction.
    new ActionDispatcher(10, gestures, tx).run(scope);
    // The order is significant. ref must end up with the buffer strategy's replay id, so kind 22
    // has to run after kind 20 and before kind 21, which leaves the session's id on the scope.
    int[] kinds = {19, 18, 20, 22, 21, 0};
    Object[] targets = {seen, gestures, buffer, ref, session, trace};
    for (int i = 0; i < kinds.length; i++) new CallbackAdapter(kinds[i], targets[i]).run(scope);
    assertTrue(seen[0] == tx && scope.getTransaction() == null && ref.value == buffer.currentReplayId
        && scope.getReplayId() == session.currentReplayId && scope.getPropagationContext() == trace);
    new ActionDispatcher(0, gestures, scope).accept(null);
    new ActionDispatcher(0, "key", tx).run(scope);
    // Accepting trace into the scope yields a new propagation context that keeps the trace id but
    // gets a new span id. The == checks that follow compare references, not string contents.
    new CallbackAdapter(0, scope).accept(trace);
    PropagationContext next = scope.getPropagationContext();
    assertTrue(scope.getTransaction() == tx && scope.getContexts().get("key") == tx
        && next.traceId == "t" && next.spanId != "s");
  }

  @Test public void attachCompleterPostsTheLiveValueOrFails() throws Exception {
    var source = new ValueHolder(0, false);
    var live = new MutableLiveData();
    source.o_3 = live;
    Completer empty = new Completer(), set = new Completer();
    // With no live value yet, attachCompleter still returns a description that begins with the
    // source's own toString followed by " [fetch@".
    assertTrue(new CallbackAdapter(0, source).attachCompleter(empty).toString().startsWith(source + " [fetch@"));
    // The completer attached while the live data held no value must end exceptionally once the
    // main looper runs. The second completer, attached after setValue, receives "v".
    ShadowLooper.idleMainLooper();
    live.setValue(new cameracore.ObservedResult("v"));
    new CallbackAdapter(0, source).attachCompleter(set);
    ShadowLooper.idleMainLooper();
    assertTrue(empty.future.isCompletedExceptionally() && set.future.get() == "v");
  }

  @Test public void dispatchHookKinds() throws Exception {
    var screen = new com.google.android.gms.auth.api.signin.internal.SignInHubActivity();
    screen.contextListeners.context = app;
    new DispatchTask(16, screen, (results.ResultCallback) got::add).run();
    var layout = new android.widget.FrameLayout(app);
    var child = new android.view.View(app);
    layout.addView(child);
    // startViewTransition keeps the child parented after removeView. Kind 17 has to end that
    // transition before getParent returns null.
    layout.startViewTransition(child);
    layout.removeView(child);
    assertTrue(child.getParent() == layout);
    new DispatchTask(17, layout, child).run();
    assertTrue(child.getParent() == null);
    var latch = new java.util.concurrent.CountDownLatch(1);
    // Kind 22 fails with ClassCastException for this target, yet the final assertion expects the
    // latch to be at zero. The countdown therefore happens even though the call throws.
    assertThrows(ClassCastException.class, () -> new DispatchTask(22, new app.camera.TaskRunner(0, ""), latch).run());
    var holder = new Completer();
    futures.CancellableFuture<Object> future = new futures.CancellableFuture<>();
    // Kind 28 is expected to complete the holder's future with null and to cancel the future it
    // was given.
    new DispatchTask(28, holder, future).run();
    assertTrue(got.get(0) == screen && latch.getCount() == 0 && holder.future.get() == null && future.isCancelled());
  }

  /**
   * Builds the positional argument list that CompressRequest reads and sends it through kind 99.
   * It then decodes the bytes the callback delivers. A null delivery means the request was refused
   * and gives a null bitmap.
   */
  private Bitmap crop(byte[] jpeg, int format, boolean exif) {
    var args = Arrays.<Object>asList(jpeg, 40, 20, 90, 0, exif, format, false, 1);
    new DispatchTask(99, new imaging.CompressRequest(args, got::add), app).run();
    byte[] out = (byte[]) got.remove(0);
    return out == null ? null : BitmapFactory.decodeByteArray(out, 0, out.length);
  }

  @Test public void cropTurnsByExifAndRefusesUnknownFormat() throws Exception {
    File file = File.createTempFile("crop", ".jpg");
    try (OutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    var exif = new ExifInterface(file.getPath());
    // EXIF orientation 6 means the image must be rotated a quarter turn. A 40×20 JPEG must
    // therefore come back as 20×40 when the exif flag is set.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
    exif.saveAttributes();
    byte[] jpeg = java.nio.file.Files.readAllBytes(file.toPath());
    Bitmap turned = crop(jpeg, 0, true);
    assertEquals(List.of(20, 40), List.of(turned.getWidth(), turned.getHeight()));
    // With format 2 and otherwise identical input, the callback is expected to deliver null.
    assertNull(crop(jpeg, 2, true));
  }
}
