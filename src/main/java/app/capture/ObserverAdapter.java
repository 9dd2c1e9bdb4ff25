/*
 * Routes camera capture callbacks according to kind. For kind 1, completed results go to the
 * repeating-request callbacks of every open session in a weakly held repository. For kind 2, each
 * result is recorded in a processor's timestamp-keyed map under its lock. For kind 0, a TaskRunner
 * with task 0 is posted to the main executor when a capture starts. Any other pairing of kind and
 * callback does nothing.
 */
package app.capture;

import b0.CaptureSessionConfig;

import d9.TaggedCaptureResult;

import java.lang.ref.WeakReference;

import v.CaptureResultProcessor;
import v.OpenCaptureSession;

public final class ObserverAdapter extends b0.CameraCaptureCallback {
    public final int kind;
    public final Object ref;

    /**
     * A weak reference lets the owner be collected; after that, onCaptureCompleted does nothing
     * for this kind.
     */
    public ObserverAdapter(p0.CaptureSessionRepository owner) {
	super();
	kind = 1;
	ref = new WeakReference<>(owner);
    }

    /**
     * The caller picks the kind, and ref must match it. For kind 2, ref is a
     * CaptureResultProcessor; for kind 1, a WeakReference to a CaptureSessionRepository; for kind
     * 0, a ListenerQueueHolder, since TaskRunner case 0 reads it that way. A mismatch fails with
     * ClassCastException when the callback runs.
     */
    public ObserverAdapter(int kind, Object ref) {
	super();
	this.kind = kind;
	this.ref = ref;
    }

    @Override
    public void onCaptureCompleted(int id, b0.CameraCaptureResult result) {
	switch (kind) {
	case 1:
	    p0.CaptureSessionRepository owner = (p0.CaptureSessionRepository) ((WeakReference) ref).get();
	    if (owner != null) {
		for (OpenCaptureSession session : owner.openSessions) {
		    CaptureSessionConfig config = session.sessionConfig;

		    for (b0.CameraCaptureCallback callback : config.repeatingCaptureConfig.captureCallbacks) {
			// Each callback gets its own wrapper, which carries timestamp -1 and the repeating
			// config's tag bundle around the same result.
			TaggedCaptureResult wrapped = new TaggedCaptureResult(-1L, result, config.repeatingCaptureConfig.tagBundle);
			callback.onCaptureCompleted(id, wrapped);
		    }
		}
		return;
	    }
	    break;
	case 2:
	    CaptureResultProcessor processor = (CaptureResultProcessor) ref;
	    synchronized (processor.lock) {
		// Once closed is set, results are dropped. A repeated getTimestamp() key replaces
		// the earlier entry.
		if (!processor.closed) {
		    g0.StoredCaptureResult entry = new g0.StoredCaptureResult(result);
		    processor.results.put(result.getTimestamp(), entry);
		    processor.notifyNewResult();
		    return;
		}
		break;
	    }
	}
    }

    @Override
    public void onCaptureStarted(int id) {
	switch (kind) {
	case 0:
	    a.MainThreadHelpers.mainExecutor().execute(new TaskRunner(0, this));
	}
    }
}
