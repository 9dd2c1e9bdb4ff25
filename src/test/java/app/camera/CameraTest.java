/*
 * Drives TaskRunner, which picks an action by an int kind and applies it to one target, against
 * real and fake camera, encoder, recorder, registry and network objects. n counts callback hits
 * and got records delivered values in order. Each test sets up its targets, runs kinds on them,
 * then checks counts, flags and ordering; Robolectric shadows stand in for the camera and
 * connectivity services, and idling the main looper delivers posted work.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.*;
import android.net.*;
import android.os.*;
import camera2.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import recorder.*;
import registry.*;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  /**
   * The counter that method-reference targets increment, so one number shows how many forwards
   * happened.
   */
  final AtomicInteger n = new AtomicInteger();
  final List<Object> got = new ArrayList<>();

  /**
   * Each call builds a new TaskRunner and runs it at once on the test thread.
   */
  static void run(int k, Object t) {
    new TaskRunner(k, t).run();
  }

  /**
   * Each kind calls one method on its target. The eight counting targets, kind 99 among them,
   * leave n at 8, and kind 21 marks the capture session released.
   */
  @Test public void forwards() {
    run(5, (work.Worker) n::incrementAndGet);
    run(8, new ListenerHolder(n::incrementAndGet));
    run(9, (state.Lifecycle) n::incrementAndGet);
    run(16, (Stoppable) n::incrementAndGet);
    run(18, (common.ServiceController) n::incrementAndGet);
    run(99, (dispose.Disposable) n::incrementAndGet);
    run(12, new cameramanager.AvailabilityCallbackWrapper(new CameraManager.AvailabilityCallback() {
      public void onCameraAccessPrioritiesChanged() { n.incrementAndGet(); }
    }));
    run(2, new controller.SessionController(n::incrementAndGet));
    var s = new camera.session.CaptureSession();
    run(21, s);
    assertTrue(n.get() == 8 && s.released);
    // Kind 23 with a null target throws NullPointerException rather than skipping.
    assertThrows(NullPointerException.class, () -> run(23, null));
  }

  /**
   * The first kind-0 run changes nothing. Once h is given the owner's map, kind 0 and then kind 3
   * on the owner each release the single entry, so n ends at 2.
   */
  @Test public void releasables() {
    var h = new androidx.lifecycle.ValueHolder(0, false);
    var o = new capture.ReleasableOwner();
    run(0, h);
    o.releasables.put("a", n::incrementAndGet);
    h.q = o.releasables;
    run(0, h);
    run(3, o);
    assertEquals(2, n.get());
  }

  @Test public void threadAndCamera() throws Exception {
    var t = new HandlerThread("t");
    t.start();
    // The later join with a timeout expects kind 1 to have let this thread finish.
    run(1, t);
    var m = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
    shadowOf(m).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    var cam = new CameraImpl(m, "0", new Handler(Looper.getMainLooper()));
    var st = new ScheduledReopen(cam.stateCallback);
    // Kind 7 refuses to run while the camera is still in its initial state.
    assertThrows(IllegalStateException.class, () -> run(7, st));
    cam.state = 8;
    cam.available = false;
    cam.stateCallback.errorCode = 1;
    // With state 8, the camera marked unavailable and error code 1, kind 7 runs; after the main
    // looper idles, the camera is expected at state 6.
    run(7, st);
    ShadowLooper.idleMainLooper();
    t.join(5000);
    assertTrue(cam.state == 6 && !t.isAlive());
    st.cancel();
    // After cancel, running kind 7 again does not throw.
    run(7, st);
    run(6, cam.device);
    // After kind 6, the device throws IllegalStateException on new capture requests.
    assertThrows(IllegalStateException.class, () -> cam.device.createCaptureRequest(1));
  }

  /**
   * Kind 10 hands the pending batch to handle. The empty first run and the repeat after "a" add
   * nothing, so "a" appears once. Kind 11 then invokes each listener in the set, and got ends with
   * the listener itself.
   */
  @Test public void pendingAndListeners() {
    var p = new PendingTasks() {
      public void handle(Set<Object> b) { got.addAll(b); }
    };
    run(10, p);
    p.add("a");
    run(10, p);
    run(10, p);
    TaskListener l = got::add;
    run(11, new LinkedHashSet<>(List.of(l)));
    assertEquals(List.of("a", l), got);
  }

  /**
   * Kind 13 with a key set releases only the entries whose keys exist, so the missing x is ignored
   * and b stays. A null key set then releases what remains, even a value holding no closeable.
   */
  @Test public void registry() {
    var r = new Registry();
    var a = new RegistryValue((AutoCloseable) n::incrementAndGet);
    var b = new RegistryValue(null);
    r.put("a", a);
    r.put("b", b);
    run(13, new tracking.Tracker(r, new HashSet<>(List.of("a", "x"))));
    assertTrue(a.released && !b.released && n.get() == 1);
    run(13, new tracking.Tracker(r, null));
    assertTrue(b.released);
  }

  /**
   * The output provider serves only id 7 and throws "no output" with the id for any other; errors
   * from the encoder go to got.
   */
  audio.AudioEncoder audioEncoder(int id, encoder.EncoderOutput out) {
    return new audio.AudioEncoder("c2.android.aac.encoder", android.media.MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2),
        new audio.AudioEncoder.Config(id), i -> {
          if (i != 7) throw new IllegalStateException("no output " + i);
          return out;
        }, Looper.myLooper(), got::add);
  }

  @Test public void audioEncoder() throws Exception {
    encoder.EncoderOutput out = new encoder.EncoderOutput() {};
    var e = audioEncoder(7, out);
    run(14, e);
    // 0.192 is consistent with 48000 samples per second times 2 channels times 2 bytes, divided by
    // 1,000,000 microseconds.
    assertEquals(0.192f, e.bytesPerMicrosecond, 1e-6f);
    assertSame(out, e.output);
    var failed = audioEncoder(8, out);
    // With id 8 the provider throws; the encoder keeps no codec and reports that exception as
    // got's first entry.
    run(14, failed);
    assertNull(failed.codec);
    assertEquals("no output 8", ((Exception) got.get(0)).getMessage());
    // A codec error after start, as the codec's native side posts it (EVENT_CALLBACK, CB_ERROR).
    var make = android.media.MediaCodec.CodecException.class.getDeclaredConstructor(int.class, int.class, String.class);
    make.setAccessible(true);
    Object codecError = make.newInstance(1, 0, "codec failed");
    var post = android.media.MediaCodec.class.getDeclaredMethod("postEventFromNative", int.class, int.class, int.class, Object.class);
    post.setAccessible(true);
    post.invoke(e.codec, 1, 3, 0, codecError);
    // Idling the main looper delivers the posted error, which the encoder passes on by identity as
    // got's second entry.
    ShadowLooper.idleMainLooper();
    assertEquals(2, got.size());
    assertSame(codecError, got.get(1));
  }

  /**
   * Kind 15 does nothing while the recording state is cancelled. Once it is not cancelled, it
   * waits on the recorder's setup future, so the callback runs once only after setup is set.
   */
  @Test public void videoRetry() {
    var ex = new Recorder(Runnable::run);
    var rs = new RecordingState(ex, (fc, vc) -> n.incrementAndGet());
    var req = new request.SetupRetryRequest(rs);
    rs.cancelled = true;
    run(15, req);
    rs.cancelled = false;
    run(15, req);
    assertEquals(0, n.get());
    ex.setup.set(null);
    assertEquals(1, n.get());
  }

  /**
   * Each kind runs twice to show repeats are harmless: the future completes, the completer is
   * cleared, and the pending session becomes the opened one, reported once.
   */
  @Test public void controllerSession() {
    var c = new camera.concurrent.ResolvableFuture();
    var cs = new control.ControllerState(c);
    var p = new PendingSession() {};
    var s = new SessionState(got::add);
    s.releaseFuture = c;
    s.pendingSession = p;
    for (int i = 0; i < 2; i++) {
      run(19, cs);
      run(20, s);
    }
    assertTrue(c.isDone() && cs.completer == null && s.releaseFuture == null && s.openedSession == p);
    assertEquals(List.of(p), got);
  }

  /**
   * Neither the default state nor state 3 reaches the stream, though state 3 records a flush
   * request. After state 2 and a kind-24 run, the two kind-22 runs call flush, then stop.
   */
  @Test public void audioSource() {
    var a = new source.AudioSource(new source.AudioSource.Stream() {
      public void stop() { got.add("stop"); }
      public void flush() { got.add("flush"); }
    });
    var o = new RecordingOwner(a);
    run(24, o);
    run(22, a);
    a.state = 3;
    run(22, a);
    assertTrue(a.flushRequested && got.isEmpty());
    a.state = 2;
    run(24, o);
    run(22, a);
    run(22, a);
    assertEquals(List.of("flush", "stop"), got);
  }

  /**
   * The shadow network reports Wi-Fi with internet access; after the looper idles, both kinds are
   * expected to deliver ["wifi"] once each.
   */
  @Test public void connectivity() {
    var cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), new NetworkCapabilities.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build());
    run(26, new connectivity.NetworkCallbackHolder(got::add, new connectivity.NetworkCallbackHolder.ManagerTask(cm)));
    run(25, new connection.ConnectionHolder(new executor.MainExecutor(), cm, got::add));
    ShadowLooper.idleMainLooper();
    assertEquals(List.of(List.of("wifi"), List.of("wifi")), got);
  }
}
