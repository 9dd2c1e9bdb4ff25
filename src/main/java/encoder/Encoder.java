/*
 * Bundles the executor, clock and error listener that an encoder's input-buffer callbacks need.
 * All three are fixed at construction, and handleError passes an error straight to the listener on
 * the calling thread, with no executor hop.
 */
package encoder;

import java.util.concurrent.Executor;

/** The parts of a media encoder that its input-buffer callbacks use. */
public class Encoder {

    public interface TimeProvider {

        long uptimeUs();
    }

    public interface ErrorListener {

        void onError(int code, String message, Throwable cause);
    }

    public final Executor executor;
    public final TimeProvider timeProvider;
    public final ErrorListener errorListener;

    public Encoder(Executor executor, TimeProvider timeProvider, ErrorListener errorListener) {
        this.executor = executor;
        this.timeProvider = timeProvider;
        this.errorListener = errorListener;
    }

    // Reports an encoding error to the listener.
    public void handleError(int code, String message, Throwable cause) {
        errorListener.onError(code, message, cause);
    }
}
