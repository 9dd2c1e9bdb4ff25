/*
 * Adapts one object to many callback interfaces: each instance holds a fixed kind and an untyped
 * target, and each interface method casts target to the type it needs, switching on kind where
 * several kinds share one method. The image path takes the latest image from an ImageReader and
 * hands it to a CaptureNode. If no image comes, it ends the node's current capture session, using
 * a retry permit if one is left. Other methods turn a refresh rate into frame timing, a time into
 * a clamped sample index and a hint failure into a resumed result, and forward player, Sentry
 * scope and task events.
 */
package app.capture;

import analytics.AnalyticsEvent;
import media.PlayerEventCollector;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Display;

import callbacks.ResultSink;

import checks.Checks;

import concurrent.CompleterHolder;
import concurrent.FutureResolver;

import core.CaptureNode;

import extractor.StreamInfo;
import extractor.TimeConverter;

import imaging.CaptureFailure;
import imaging.ImageProxy;

import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

import media.util.MediaUtil;
import media.util.ListenerCall;
import media.EventsListener;
import media.PlayerEvents;

import messaging.IntentHandler;
import messaging.WorkItem;

import metadata.ParcelableUri;

import player.MediaMetadata;
import playback.PlaybackHost;
import player.PlaybackInfo;
import player.PlayerCallbacks;
import player.PlayerState;

import reader.ImageListener;
import reader.ImageReader;

import refs.ValueRef;

import result.Failure;
import result.Results;

import smartauth.HintRequest;
import smartauth.ResultHandler;

import source.Key;

import tasks.Task;
import tasks.TaskCallback;
import tasks.TaskListener;
import tasks.TaskObserver;

import threading.Threads;

import video.FrameSize;
import video.FrameTiming;

/**
 * Only accept(Object, Class), invoke, run and onComplete read kind; every other method ignores it
 * and relies on target alone, so a wrong target type shows up as a ClassCastException at call
 * time.
 */
public final class CallbackAdapter implements ImageListener, FutureResolver, TaskListener, TaskObserver, ListenerCall, EventsListener, TaskCallback, ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext, TimeConverter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the result straight to the ResultHandler held as target.
     */
    @Override
    public void onResult(Object obj) {
        ((ResultHandler) this.target).invoke(obj);
    }

    /**
     * Kind 23 treats target as an ILogger and only logs the type mismatch; any other kind hands
     * obj and cls to the nullable consumer held as target.
     */
    @Override
    public void accept(Object obj, Class cls) {
        switch (this.kind) {
            case 23:
                HintUtils.logNotInstanceOf((ILogger) this.target, obj, cls);
                break;
            default:
                HintUtils.acceptInstanceOrNull((HintUtils.SentryNullableConsumer) this.target, obj, cls);
                break;
        }
    }

    /**
     * Takes the newest image from the reader; a non-null image goes to the capture node and ends
     * the call, while a null image or an IllegalStateException fails the node's current request
     * with a CaptureFailure of code 2.
     */
    @Override
    public void onImageAvailable(ImageReader imageReader) {
        CaptureNode captureNode = (CaptureNode) this.target;
        try {
            ImageProxy image = imageReader.acquireLatestImage();
            if (image != null) {
                captureNode.handleImage(image);
                return;
            }
            // With no current request there is nothing to fail, so the missing image is ignored.
            ProcessingRequest processingRequest = captureNode.currentRequest;
            if (processingRequest != null) {
                int requestId = processingRequest.requestId;
                CaptureFailure failure = new CaptureFailure(2, "Failed to acquire latest image", null);
                Threads.checkThread();
                // The current request is read again after the thread check and must still carry
                // the same id, so the failure only reaches the request it was built for.
                ProcessingRequest currentRequest = captureNode.currentRequest;
                if (currentRequest != null && currentRequest.requestId == requestId) {
                    CaptureSession captureSession = currentRequest.session;
                    RequestPermits requestPermits = captureSession.permits;
                    Threads.checkThread();
                    if (!captureSession.finished) {
                        Threads.checkThread();
                        // One retry permit is spent if any remain: with remaining 2 it drops to 1
                        // and a retry follows; with 0 it stays at 0 and the failure is dispatched
                        // instead.
                        int remaining = requestPermits.remaining;
                        boolean hasRetry;
                        if (remaining > 0) {
                            requestPermits.remaining = remaining - 1;
                            hasRetry = true;
                        } else {
                            hasRetry = false;
                        }
                        if (!hasRetry) {
                            Threads.checkThread();
                            // Only when no permit was left does the failure go to the permits'
                            // executor as a kind 5 DispatchTask.
                            requestPermits.executor.execute(new DispatchTask(5, requestPermits, failure));
                        }
                        // The session is marked done and its completer failed whether or not a
                        // retry follows, so a retry always starts after the session is closed.
                        captureSession.markDone();
                        captureSession.completer.setException(failure);
                        if (hasRetry) {
                            captureSession.retryHandler.retry(requestPermits);
                            return;
                        }
                    }
                }
            }
        } catch (IllegalStateException e) {
            ProcessingRequest processingRequest = captureNode.currentRequest;
            if (processingRequest != null) {
                int requestId = processingRequest.requestId;
                CaptureFailure failure = new CaptureFailure(2, "Failed to acquire latest image", e);
                Threads.checkThread();
                ProcessingRequest currentRequest = captureNode.currentRequest;
                if (currentRequest != null && currentRequest.requestId == requestId) {
                    CaptureSession captureSession = currentRequest.session;
                    RequestPermits requestPermits = captureSession.permits;
                    Threads.checkThread();
                    if (!captureSession.finished) {
                        Threads.checkThread();
                        int remaining = requestPermits.remaining;
                        boolean hasRetry = false;
                        if (remaining > 0) {
                            requestPermits.remaining = remaining - 1;
                            hasRetry = true;
                        }
                        if (!hasRetry) {
                            Threads.checkThread();
                            requestPermits.executor.execute(new DispatchTask(5, requestPermits, failure));
                        }
                        captureSession.markDone();
                        captureSession.completer.setException(failure);
                        if (hasRetry) {
                            captureSession.retryHandler.retry(requestPermits);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the frame duration from the display refresh rate and the release offset to 80 percent
     * of it; at 60 Hz the duration truncates to 16666666 ns and the offset is 16666666 * 80 / 100
     * = 13333332 ns.
     */
    public void updateFrameRate(Display display) {
        FrameTiming frameTiming = (FrameTiming) this.target;
        // getClass() throws NullPointerException for a null target before any field is written.
        frameTiming.getClass();
        if (display != null) {
            long frameDurationNs = (long) (1.0E9d / display.getRefreshRate());
            frameTiming.frameDurationNs = frameDurationNs;
            frameTiming.releaseOffsetNs = (frameDurationNs * 80) / 100;
        } else {
            // Without a display both values become MediaUtil.TIME_UNSET.
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            frameTiming.frameDurationNs = MediaUtil.TIME_UNSET;
            frameTiming.releaseOffsetNs = MediaUtil.TIME_UNSET;
        }
    }

    /**
     * obj must be null, otherwise a ClassCastException is thrown; then each flagged event key is
     * looked up in the collector's events and copied into a new SparseArray.
     */
    @Override
    public void onEvents(Object obj, PlayerEvents playerEvents) {
        SparseBooleanArray sparseBooleanArray = playerEvents.flags;
        PlayerEventCollector eventCollector = (PlayerEventCollector) this.target;
        if (obj != null) {
            throw new ClassCastException();
        }
        SparseArray events = eventCollector.events;
        SparseArray selected = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int key = playerEvents.get(i);
            AnalyticsEvent event = (AnalyticsEvent) events.get(key);
            // getClass() throws NullPointerException when the collector holds no event for a
            // flagged key.
            event.getClass();
            selected.append(key, event);
        }
        throw null;
    }

    /**
     * Converts microseconds to a sample index as sampleRate * timeUs / 1000000, clamped to
     * 0..totalSamples - 1; at 44100 Hz, 500000 us gives 22050, and a negative time gives 0.
     */
    @Override
    public long timeToSample(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        return MediaUtil.clamp((streamInfo.sampleRate * timeUs) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    /**
     * Logs the failure and resumes the hint request's sink; only the message of the original
     * exception is kept, wrapped in a new Exception inside a Failure.
     */
    @Override
    public void onFailure(Exception exception) {
        HintRequest hintRequest = (HintRequest) this.target;
        String message = "Failed to get phone number hint intent: " + exception.getMessage();
        Log.e("Pinput/SmartAuth", message);
        Exception error = new Exception(message);
        Failure failure = new Failure(error);
        ResultSink sink = hintRequest.result;
        // The sink resumes with a failure when Results.exceptionOrNull returns a cause, and with a
        // success of null otherwise.
        Throwable cause = Results.exceptionOrNull(failure);
        if (cause != null) {
            sink.resume(Key.createFailure(cause));
        } else {
            sink.resume(Checks.successOf(null));
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 5 to 9 each pass target to one PlayerCallbacks callback. Any other kind treats
        // target as a FrameSize.
        switch (this.kind) {
            case 5: {
                PlayerCallbacks listener = (PlayerCallbacks) obj;
                listener.onMetadataChanged((MediaMetadata) this.target);
                break;
            }
            case 6: {
                PlayerCallbacks listener = (PlayerCallbacks) obj;
                listener.onItemsChanged((List) this.target);
                break;
            }
            case 7: {
                PlayerCallbacks listener = (PlayerCallbacks) obj;
                // Like kind 5 this reports metadata, but reads it from the current item of a
                // PlayerState target.
                listener.onMetadataChanged(((PlayerState) this.target).current.metadata);
                break;
            }
            case 8: {
                PlayerCallbacks listener = (PlayerCallbacks) obj;
                listener.onUriChanged((ParcelableUri) this.target);
                break;
            }
            case 9: {
                PlayerCallbacks listener = (PlayerCallbacks) obj;
                listener.onPlaybackInfoChanged((PlaybackInfo) this.target);
                break;
            }
            default: {
                PlayerCallbacks listener = (PlayerCallbacks) obj;
                listener.onFrameSizeChanged((FrameSize) this.target);
                break;
            }
        }
    }

    /**
     * Kinds 18 to 22 each pass target and the scope to one gesture, replay or Flutter helper; any
     * other kind sets target as the scope's propagation context.
     */
    @Override // io.sentry.ScopeCallback
    public void run(IScope iScope) {
        switch (this.kind) {
            case 18:
                SentryGestureListener.clearTransactionIfOwn((SentryGestureListener) this.target, iScope);
                break;
            case 19:
                SentryGestureListener.readTransaction((ITransaction[]) this.target, iScope);
                break;
            case 20:
                BufferCaptureStrategy.setScopeReplayId((BufferCaptureStrategy) this.target, iScope);
                break;
            case 21:
                SessionCaptureStrategy.setScopeReplayId((SessionCaptureStrategy) this.target, iScope);
                break;
            case 22:
                SentryFlutterReplayRecorder.readReplayId((ValueRef) this.target, iScope);
                break;
            default:
                TracingUtils.setPropagationContext(iScope, (PropagationContext) this.target);
                break;
        }
    }

    /**
     * Posts a kind 12 DispatchTask with the source and completer holder to the main executor and
     * returns a label at once, so the completer is dealt with later on that executor.
     */
    @Override
    public Object attachCompleter(CompleterHolder completerHolder) {
        androidx.lifecycle.ValueHolder source = (androidx.lifecycle.ValueHolder) this.target;
        Threads.mainExecutor().execute(new DispatchTask(12, source, completerHolder));
        // The label is the source's string form plus the uptime in milliseconds, for example "src
        // [fetch@5000]".
        return source + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    /**
     * Kind 13 completes the Intent held as target, kind 14 sets a null result on the work item's
     * completion, and any other kind cancels the ScheduledFuture without interrupting it if it is
     * running.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 13:
                IntentHandler.complete((Intent) this.target);
                break;
            case 14:
                ((WorkItem) this.target).completion.setResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    /**
     * Fixes kind at 12 and keeps only the event collector as target.
     */
    public CallbackAdapter(PlayerEventCollector eventCollector, PlaybackHost playbackHost) {
        this.kind = 12;
        this.target = eventCollector;
    }

    /**
     * Hands the scope held as target and the given propagation context to
     * TracingUtils.continueTraceWithNewSpan.
     */
    @Override
    public void accept(PropagationContext propagationContext) {
        TracingUtils.continueTraceWithNewSpan((IScope) this.target, propagationContext);
    }
}
