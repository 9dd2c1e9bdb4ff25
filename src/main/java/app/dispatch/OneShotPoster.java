/*
 * Delivers one value to a callback on the main thread. The first deliver call clears the callback
 * and posts a kind 0 DispatchTask, and later calls return at once.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import callback.Callback;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A class that posts its callback with a value to the main thread, at most once. */
public abstract class OneShotPoster {
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
  public static final ExecutorService EXECUTOR;

  public Callback callback;
  public boolean done;

  static {
    EXECUTOR = Executors.newFixedThreadPool(8);
  }

  public OneShotPoster(Callback callback) {
    this.callback = callback;
  }

  public final void deliver(Serializable value) {
    // done is checked and set without locking, so the single-delivery rule holds only for calls on
    // one thread.
    if (done) return;
    done = true;
    Callback cb = callback;
    callback = null;
    DispatchTask task = new DispatchTask(0, cb, value);
    MAIN_HANDLER.post(task);
  }
}
