/*
 * Holds an audio stream and its state value. setState logs each state change before storing it,
 * and stop and flush are forwarded to the stream.
 */
package source;

import common.Logger;

/**
 * An audio source over a stream. States are stored as ordinal + 1: CONFIGURED 1, STARTED 2,
 * RELEASED 3.
 */
public final class AudioSource {
    public static final int CONFIGURED = 1;
    public static final int STARTED = 2;
    public static final int RELEASED = 3;

    public interface Stream {
        void stop();

        void flush();
    }

    public final Stream stream;
    /**
     * volatile, so a value written on one thread is visible on others. There is no lock, though,
     * so a read followed by a write is not atomic.
     */
    public volatile int state = CONFIGURED;
    // Set by every flush request; cleared when the flush is done.
    public boolean flushRequested;

    public AudioSource(Stream stream) {
        this.stream = stream;
    }

    public void setState(int state) {
        // Logs the numeric states, e.g. "1 --> 2" for CONFIGURED to STARTED.
        Logger.debug("AudioSource", "Transitioning internal state: " + this.state + " --> " + state);
        this.state = state;
    }

    public void stopInternal() {
        stream.stop();
    }

    public void flush() {
        // Cleared before stream.flush(), so a request made while the flush runs stays set.
        flushRequested = false;
        stream.flush();
    }
}
