/*
 * Forwards tagged debug, warning and error messages straight to android.util.Log, with an optional
 * Throwable passed along to it; nothing is filtered or buffered here.
 */
package common;

import android.util.Log;

/** Tagged logging, forwarded to android.util.Log. */
public final class Logger {

    private Logger() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
