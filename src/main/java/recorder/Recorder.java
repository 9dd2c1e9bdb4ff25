/*
 * finalizeRecording ends the in-progress recording. It clears the slot, stamps the final status,
 * marks the recording finalized, resets the pending error and status, and then calls the
 * recording's callback. setupFuture hands out the settable setup future so that other steps can
 * wait on it.
 */
package recorder;

import futures.FutureResult;
import futures.FutureUtils;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The recorder's state on its sequential executor: the in-progress recording, the error and
 * status it will finalize with, and the future of the current setup step.
 */
public final class Recorder {

    /** A recording; finalizing it records the status and tells the listener once. */
    public static final class Recording {

        /**
         * Volatile, so a thread other than the one that finalized sees the flag without locking.
         */
        public volatile boolean alreadyFinalized;
        /**
         * Stays -1 until finalizeRecording stores the status.
         */
        public int finalStatus = -1;
        private final Consumer<Recording> onFinalized;

        public Recording(Consumer<Recording> onFinalized) {
            this.onFinalized = onFinalized;
        }
    }

    public final Executor delegate;
    public Recording inProgressRecording;
    public Throwable pendingError;
    public int pendingStatus;
    public FutureUtils.SettableFuture setup = new FutureUtils.SettableFuture();

    public Recorder(Executor delegate) {
        this.delegate = delegate;
    }

    // Completes when the current setup step has finished.
    public FutureResult setupFuture() {
        return setup;
    }

    public void finalizeRecording(int status) {
        Recording recording = inProgressRecording;
        if (recording == null) {
            throw new IllegalStateException(
                    "Attempted to finalize in-progress recording, but no recording is in progress.");
        }
        // The slot is cleared before the callback runs, so a callback that starts a new recording
        // finds it empty, and a second finalize with no new recording throws.
        inProgressRecording = null;
        recording.finalStatus = status;
        recording.alreadyFinalized = true;
        pendingError = null;
        pendingStatus = 0;
        // A null callback is allowed; finalizing then only updates the state.
        if (recording.onFinalized != null) {
            recording.onFinalized.accept(recording);
        }
    }
}
