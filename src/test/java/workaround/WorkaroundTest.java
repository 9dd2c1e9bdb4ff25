/*
 * Robolectric tests that pin the behaviour of FeatureGroupResolver and ImagePickerStorage, each
 * built from an int selector and a wrapped object, plus the quirk flag classes and a torch check.
 * Most results are appended to the shared got list and compared at the end as one list or string,
 * so the order of calls inside a test is part of what is asserted. JUnit makes a new instance for
 * each test method, so got, ok and bad start fresh every time. The static
 * DeviceQuirkRegistry.quirks is never reset and keeps the last value a test gave it.
 */
package workaround;

import static feature.GroupableFeature.FeatureType.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.net.NetworkCapabilities;
import androidx.camera.camera2.internal.compat.quirk.*;
import camera.concurrent.*;
import core.*;
import datastore.*;
import encoder.*;
import feature.GroupableFeature;
import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WorkaroundTest {
  /**
   * Every test appends outcomes here in call order and then compares the whole list, so adding or
   * moving a call changes the expected value.
   */
  final List<Object> got = new ArrayList<>();
  /**
   * Completers whose futures the outcome tests inspect: ok should end done after a success, and
   * bad should throw from get() after a failure.
   */
  final Completer ok = completer(), bad = completer();

  /**
   * The future is created from the completer and stored back in its future field, because the
   * tests reach the result only through c.future.
   */
  static Completer completer() {
    var c = new Completer();
    c.future = new SafeFuture(c);
    return c;
  }

  /**
   * The int picks the wrapped object's role, as the tests use it: 3 a completer, 5 a pending task,
   * 1 a Context or class loader, 0 an encoder or a data flow.
   */
  static ImagePickerStorage ips(int k, Object s) {
    return new ImagePickerStorage(k, s);
  }

  /**
   * Wraps the given quirk instances, in the order given, in a QuirkFinder for the flag classes to
   * search.
   */
  static quirks.QuirkFinder quirks(Object... q) {
    return new quirks.QuirkFinder(List.of(q));
  }

  /**
   * With h required and f, g offered as optional candidates, the resolver is expected to pick the
   * group [h, g]; requiring j, which the camera info does not list, gives Unsupported. The error
   * checks run h then j, first for ImageCapture and then for Preview: h, a dynamic range feature,
   * fails with ImageCapture but not Preview, and j, an image format, fails with Preview but not
   * ImageCapture.
   */
  @Test public void resolvesGroup() {
    GroupableFeature h = new GroupableFeature("h", DYNAMIC_RANGE), f = new GroupableFeature("f", FPS_RANGE),
        g = new GroupableFeature("g", FPS_RANGE), j = new GroupableFeature("j", IMAGE_FORMAT);
    var r = new FeatureGroupResolver(0, new coreimpl.CameraInfo("0", List.of(h, f, g), List.of(List.of(h, f))));
    for (var x : List.of(h, j)) {
      got.add(r.resolveFeatureGroupRecursive(new common.SessionConfig(List.of(), Set.of(x)), new ArrayList<>(List.of(f, g)), 0, new ArrayList()));
    }
    for (var u : List.of(new ImageCaptureUseCase(), new PreviewUseCase())) {
      got.add(FeatureGroupResolver.createUnsupportedFeatureError(h, List.of(u)));
      got.add(FeatureGroupResolver.createUnsupportedFeatureError(j, List.of(u)));
    }
    assertEquals("[Supported(FeatureGroup[h, g]), Unsupported, h requires Preview or VideoCapture, null, null, j requires ImageCapture]", got.toString());
  }

  /**
   * Kind 0 forwards to whatever it wraps: a list answers as one cue set at time 0 with no event
   * after time 5, a Store passes updates and reads through, and a function decides corruption
   * handling.
   */
  @Test public void delegates() {
    var r = new FeatureGroupResolver(0, got);
    assertEquals(List.of(1, -1, 0L, got), List.of(r.getEventTimeCount(), r.getNextEventTimeIndex(5), r.getEventTime(0), r.getCues(9)));
    var s = new FeatureGroupResolver(0, new Store() {
      public flow.DataFlow getData() { return ips(0, (flow.DataFlow) (c, k) -> 1); }
      public Object updateData(kotlin.jvm.functions.Function2 fn, continuations.ContinuationHandle k) { return fn.invoke(1, k); }
    });
    // The store's updateData feeds 1 to the given function, so a result of 2 shows the call
    // reached the store unchanged.
    assertEquals(2, s.updateData((v, k) -> (Integer) v + 1, null));
    assertSame(unit.UnitValue.instance, s.getData().collect(null, null));
    assertEquals("n", new FeatureGroupResolver(0, (functions.UnaryFunction) e -> "n").handleCorruption(null));
  }

  /**
   * Kind 1 finishes the recorder's in-progress recording: a failure with none in progress throws
   * IllegalStateException, a failure gives status 8, and a success gives the pending status. Kind
   * 3 completes or fails the completer, and kind 0 closes the wrapped image on failure.
   */
  @Test public void finishesOnOutcome() {
    var ex = new recorder.Recorder(null);
    var r = new FeatureGroupResolver(1, ex);
    assertThrows(IllegalStateException.class, () -> r.onFailure(null));
    var a = ex.inProgressRecording = new recorder.Recorder.Recording(null);
    r.onFailure(null);
    got.add(a.finalStatus);
    // Set again before onSuccess so the success path has a recording to finish, whatever onFailure
    // left in the field.
    ex.inProgressRecording = a;
    // The status a successful finish is expected to copy into a.finalStatus, which gives the final
    // 4.
    ex.pendingStatus = 4;
    r.onSuccess(null);
    new FeatureGroupResolver(3, ok).onSuccess(null);
    new FeatureGroupResolver(3, bad).onFailure(new IOException());
    // The close callback records ok.future.isDone(), which is true because ok was completed two
    // calls earlier; this supplies the middle value of the expected list.
    new FeatureGroupResolver(0, (CloseableImage) () -> got.add(ok.future.isDone())).onFailure(null);
    got.add(a.finalStatus);
    assertEquals(List.of(8, true, 4), got);
    assertThrows(Exception.class, () -> bad.future.get());
  }

  /**
   * With the camera finder alone, kind 1 is expected to set only flashQuirk and kind 2 both flags;
   * kind 0, built after the registry holds the crash and repeating-stream quirks, sets both.
   */
  @Test public void readsQuirks() {
    var q = quirks(new AutoFlashUnderExposedQuirk(), (CaptureIntentPreviewQuirk) () -> true, new ImageCaptureFailedForVideoSnapshotQuirk());
    FlashQuirkFlags f1 = new FlashQuirkFlags(q, 1), f2 = new FlashQuirkFlags(q, 2);
    // The registry is set only after f1 and f2 exist, so only f0 and PreviewQuirkDefaults can have
    // seen these device quirks when built.
    devicequirks.DeviceQuirkRegistry.quirks = quirks(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk(), new RepeatingStreamConstraintForVideoRecordingQuirk());
    var f0 = new FlashQuirkFlags(quirks(new ImageCaptureFailWithAutoFlashQuirk()), 0);
    assertTrue(f1.flashQuirk && !f1.secondaryFlashQuirk && f2.flashQuirk && f2.secondaryFlashQuirk && f0.flashQuirk && f0.secondaryFlashQuirk);
    assertNotNull(new PreviewQuirkDefaults().videoRecordingQuirk);
    // Put back to the camera quirk list before the surface flags are built.
    devicequirks.DeviceQuirkRegistry.quirks = q;
    var d = new ArrayList<>(List.of(new camera.impl.DeferrableSurface()));
    // With a TextureView quirk in the second finder, closeDeferrableSurfaces is expected to close
    // the listed surface.
    new SurfaceQuirkFlags(q, quirks(new TextureViewIsClosedQuirk())).closeDeferrableSurfaces(d);
    assertTrue(d.get(0).closed);
  }

  @Test public void typesAndPrefs() {
    var b = new NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Arrays.asList is used because List.of rejects null elements and the first case is null
    // capabilities. The builder is reused, so the third value carries internet, Wi-Fi and VPN
    // together.
    for (var c : Arrays.asList(null, b.build(),
        b.addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_VPN).build())) {
      got.add(ImagePickerStorage.getConnectionTypes(c));
    }
    // Null gives none, internet with no transport gives other, and each transport present is named
    // in order.
    assertEquals("[[none], [other], [wifi, vpn]]", got.toString());
    var ctx = RuntimeEnvironment.getApplication();
    // The preferences file the storage is expected to write, opened directly so its raw contents
    // can be checked.
    var p = ctx.getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE);
    var s = ips(1, ctx);
    // Error code c, a null second value and a repeated path: the saved map holds the code and one
    // path, so duplicates are merged and nothing is written for the null.
    s.saveImagePickerResult("c", null, new ArrayList<>(List.of("a", "a")));
    assertEquals("{flutter_image_picker_image_path=[a], flutter_image_picker_error_code=c}", p.getAll().toString());
    s.clearImagePickerPrefs();
    // Clearing removes every key, and get() returns the Context the storage was built with.
    assertTrue(p.getAll().isEmpty() && s.get() == ctx);
  }

  /**
   * Fake window layout adapter: keeps the consumer it is given, and records in got the consumer
   * that is removed.
   */
  public class Adapter {
    Consumer c;
    public void addWindowLayoutInfoListener(android.app.Activity a, Consumer c) { this.c = c; }
    public void removeWindowLayoutInfoListener(Consumer c) { got.add(c); }
  }

  @Test public void layoutAndBytes() {
    var a = new Adapter();
    // dispose() runs right after registering, so the removed consumer is the first entry of got;
    // it stays stored in the adapter and still forwards to got::add when called afterwards.
    ips(1, getClass().getClassLoader()).registerWindowLayoutListener(a, new kotlinutil.TypeToken(String.class), null, got::add).dispose();
    a.c.accept("layout");
    // The absolute path is expected to report 0 bytes and the relative one Long.MAX_VALUE.
    for (var path : List.of("/tmp/v", "v")) {
      got.add(new ImagePickerStorage(new video.FileOutputOptions(new File(path))).getAvailableStorageBytes());
    }
    assertEquals(List.of(a.c, "layout", 0L, Long.MAX_VALUE), got);
  }

  /**
   * Kind 3 completes the completer on success, resolves it with null on OperationCanceledException
   * and fails it on other errors; kind 5 runs the task on success. Kind 0 with an encoder marks
   * the buffer end of stream, stamps it with the encoder's time 42, and passes errors to the
   * encoder callback by message.
   */
  @Test public void storageOnOutcome() throws Exception {
    var cancel = completer();
    ips(3, ok).onSuccess(null);
    ips(3, cancel).onFailure(new OperationCanceledException("c"));
    ips(3, bad).onFailure(new IOException());
    ips(5, (tasks.PendingTask) () -> got.add("ran")).onSuccess(null);
    var s = ips(0, new Encoder(Runnable::run, () -> 42L, (c, m, t) -> got.add(m)));
    // The buffer's callback throws IllegalStateException q, which is expected to reach the
    // encoder's error callback as the message q.
    var buf = new InputBuffer(0, b -> { throw new IllegalStateException("q"); });
    s.onSuccess(buf);
    // A null failure is expected to be reported with the message Unable to acquire InputBuffer.
    s.onFailure(null);
    assertTrue(buf.endOfStream && buf.presentationTimeUs == 42 && ok.future.isDone() && cancel.future.get() == null);
    assertEquals(List.of("ran", "q", "Unable to acquire InputBuffer."), got);
    assertThrows(Exception.class, () -> bad.future.get());
  }

  /**
   * collect is expected to return COROUTINE_SUSPENDED and then receive each state whose version is
   * newer than the current one; stale, with the same version 4 as b, is dropped and b stays
   * current.
   */
  @Test public void stateAndTorch() {
    var s = new ImagePickerStorage();
    assertSame(intrinsics.CoroutineMarker.COROUTINE_SUSPENDED, s.collect((v, k) -> got.add(v), got::add));
    for (var st : List.of(new StoreDataState("a", 3), new StoreDataState("b", 4), new StoreDataState("stale", 4))) {
      s.updateStateAtomically(st);
    }
    got.add(s.getCurrentState());
    assertEquals("[a, b, Data(b, version=4)]", got.toString());
    got.clear();
    // A second collector is handed the current value b at once.
    s.collect((v, k) -> got.add(v), got::add);
    var error = new IOException("read");
    // The error at version 5 reaches got twice and the data at version 6 adds nothing, so no value
    // is expected after an error.
    s.updateStateAtomically(new StoreErrorState(error, 5));
    s.updateStateAtomically(new StoreDataState("c", 6));
    assertEquals(List.of("b", error, error), got);
    var ch = new compat.CharacteristicsCompat("0");
    // The torch check reads the characteristics kept by the quirk, so changes made to ch
    // afterwards show up in its result.
    var t = new ImagePickerStorage(quirks(new TorchFlashRequiredFor3aUpdateQuirk(ch)));
    assertTrue(t.shouldUseTorchFor3a());
    // Adding key 5 with value 5 is expected to turn the torch requirement off.
    ch.put(5, 5);
    assertFalse(t.shouldUseTorchFor3a());
  }
}
