/*
 * A Handler bound to whichever looper the caller passes, with an optional callback forwarded to
 * the base Handler constructor.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

  public MainLooperHandler(Looper looper, int type) {
    super(looper);
    // the main looper is fetched but not used
    Looper.getMainLooper();
  }

  public MainLooperHandler(Looper looper) {
    super(looper);
  }

  public MainLooperHandler(Looper looper, Handler.Callback callback) {
    super(looper, callback);
  }
}
