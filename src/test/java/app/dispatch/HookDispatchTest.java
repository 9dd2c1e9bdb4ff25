/*
 * Checks that DispatchTask, built from a kind number, a target and a payload, does the action tied
 * to that kind on its target. The actions covered are calling listeners, filling Sentry
 * scope-observer and NDK-observer fields, storing a manager or logger, deleting a replay segment,
 * running a task and reopening a URI. Every test runs its tasks synchronously through run and then
 * reads the target's fields or the shared got list, so no looper or executor has to be drained.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.net.Uri;
import io.sentry.*;
import io.sentry.android.core.anr.*;
import io.sentry.protocol.*;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HookDispatchTest {
  /**
   * Collects the values handed to listener and task callbacks; JUnit makes a new instance for each
   * test, so the list starts empty every time.
   */
  private final List<Object> got = new ArrayList<>();

  /**
   * Runs the task on the calling thread and returns the same target, so a test can chain a field
   * check straight onto the call.
   */
  private static <T> T run(int kind, T target, Object payload) {
    new DispatchTask(kind, target, payload).run();
    return target;
  }

  @Test public void listenerKinds() {
    run(1, (image.ImageListener) got::add, null);
    // The outer Callback wraps an inner one, and the assertion shows that kind 2 passes the
    // payload through to the inner call.
    run(2, new callback.Callback(new callback.Callback() { public void call(Object v) { got.add(v); } }), "v");
    run(3, (common.TypefaceCallback) got::add, Typeface.DEFAULT);
    // Kind 1 is given a null payload, so the list holds null first; Arrays.asList is used because
    // List.of rejects null elements.
    assertEquals(Arrays.asList(null, "v", Typeface.DEFAULT), got);
  }

  @Test public void sentryAndroidKinds() throws Exception {
    var manager = new AnrProfileManager();
    ILogger logger = (l, t, a) -> {};
    var ndk = new io.sentry.android.ndk.NdkScopeObserver();
    Object[] values = {new SpanContext("op", "t"), new Breadcrumb("b"), new User("id", null)};
    // The index k - 6 maps kinds 6, 7 and 8 onto values[0..2], which must end up as the observer's
    // trace, first breadcrumb and user.
    for (int k = 6; k <= 8; k++) run(k, ndk, values[k - 6]);
    File segment = File.createTempFile("segment", null);
    // createTempFile leaves the file on disk, and the final assertion expects kind 9 to have
    // removed it.
    run(9, segment, new io.sentry.android.replay.capture.BufferCaptureStrategy());
    run(10, (Runnable) () -> got.add(10), new io.sentry.android.replay.util.ReplayExecutorService());
    assertArrayEquals(values, new Object[] {ndk.trace, ndk.breadcrumbs.get(0), ndk.user});
    // The checks are joined with &&, so they run left to right: the kind 5 task runs only if the
    // kind 4 check and the got check both pass.
    assertTrue(run(4, new AnrProfilingIntegration(), manager).profileManager == manager && got.equals(List.of(10))
        && run(5, new io.sentry.android.core.internal.util.SentryFrameMetricsCollector(), logger).logger == logger
        && !segment.exists());
  }

  @Test public void scopeObserverKinds() {
    Runnable task = () -> got.add("task");
    Object[] values = {new SentryId(), new Contexts(), "tx", new User("id", null), SentryLevel.ERROR, task,
        new Request("u", "GET"), List.of("fp"), new Breadcrumb("b")};
    var o = new io.sentry.cache.PersistingScopeObserver();
    // values[k - 11] maps kinds 11 through 19, in order, onto the observer fields read back in the
    // assertion below.
    for (int k = 11; k <= 19; k++) run(k, o, values[k - 11]);
    assertArrayEquals(values, new Object[] {o.replayId, o.contexts, o.transaction, o.user, o.level, task,
        o.request, o.fingerprint, o.breadcrumbs.get(0)});
    // Kind 16 is given a Runnable; the list shows that the task ran exactly once.
    assertEquals(List.of("task"), got);
  }

  @Test public void flutterRecorderAndUriReloadKinds() {
    var config = new io.sentry.android.replay.ScreenshotRecorderConfig(1, 2, 3);
    var source = new source.UriSource() { protected void open(Uri uri) { got.add(uri); } };
    // loading is set beforehand so the assertion can show that kind 21 leaves it true while the
    // overridden open records the URI.
    source.loading = true;
    Uri uri = Uri.parse("content://media/1");
    assertTrue(run(20, new io.sentry.flutter.SentryFlutterReplayRecorder(), config).config == config
        && run(21, source, uri).loading && got.equals(List.of(uri)));
  }
}
