/*
 * Runs one of many small deferred jobs, chosen by an integer task id and applied to a target
 * object and one argument that are both fixed at construction; each branch of run() casts those
 * two objects to the types its job expects. The jobs cover capture results handed on to user
 * callbacks, camera and observable bookkeeping, playback state and surface updates, media source
 * preparation and an image compression request. Some capture branches build a second DispatchTask
 * (ids 5 and 6) and post it to another executor, so one capture result crosses two threads.
 * Nothing is shared between instances; all state lives in the targets.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Source;
import androidx.lifecycle.ValueHolder;
import androidx.lifecycle.LiveDataObserver;

import cameracore.CallbackObserver;
import cameracore.CameraHandle;
import cameracore.CameraHost;
import cameracore.CameraRepository;
import cameracore.ConstantObservable;
import camera.impl.DeferrableSurface;
import cameracore.ObservedResult;
import cameracore.StateObserver;
import cameracore.ValueObserver;

import common.Assertions;
import media.util.MediaUtil;
import util.CountHolder;

import playback.PeriodPosition;
import playback.MediaSourceHolder;
import playback.PlaybackHost;
import playback.PlaybackInfo;
import playback.PlaybackInfoUpdate;
import playback.PlayerHandle;
import playback.PlaylistTimeline;
import playback.Timeline;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import checks.Checks;
import codecs.FormatHandler;
import collections.SourceEntry;
import config.DebugConfig;
import decoder.DecoderStats;
import events.CountListener;
import exif.ExifReader;
import extract.SeekMap;
import extract.UnseekableMap;
import formats.FormatRegistry;
import futures.CancellableFuture;
import concurrent.CompleterHolder;
import messaging.IntentHandler;
import handlers.ResultCallable;
import handlers.SaveCallback;
import imaging.ImageProxy;
import image.SaveResult;
import imaging.CompressRequest;
import listeners.IndexedCallback;
import media.PlayerEventCollector;
import merge.SourceMerger;
import outcome.TaskCompletion;
import playercontrol.EventCall;
import playercontrol.PlaybackController;
import playercontrol.PlaybackState;
import results.ResultCallback;
import results.ResultDispatcher;
import source.MediaPeriodId;
import source.ProgressiveSource;
import threading.Threads;
import video.VideoSurfaceHost;

import app.camera.TaskRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import common.Logger;
import support.OutputOptions;
import support.SavedFiles;

/**
 * Runs one of several deferred callbacks on its target, selected by {@code taskId}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); any id not matched by an explicit case falls to the image
     * compression branch.
     */
    public final int taskId;
    /**
     * Object the job acts on; its runtime type must match what the chosen branch casts it to, or
     * run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input for the job, cast per branch just like the target; it may be null only where a
     * branch checks for that, such as id 21.
     */
    public final Object argument;

    /**
     * Only stores the three values; nothing is checked until run() casts them.
     */
    public DispatchTask(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same work as case 20 but sends event code 1013 with an EventCall built from 29; the event
     * time is taken from the period the player queue is currently reading.
     */
    private final void reportResult() {
        PlaybackController controller = (PlaybackController) this.target;
        DecoderStats decoderStats = (DecoderStats) this.argument;
        synchronized (decoderStats) {
        }
        PlayerHandle handle = controller.handle;
        PlayerEventCollector eventCollector = handle.player.eventCollector;
        eventCollector.sendEvent(eventCollector.createEventTime(eventCollector.periodQueue.readingPeriodId), 1013, new EventCall(29));
    }

    @Override
    public final void run() {
        // Stays null in every branch except id 21, which sets it to an existing source's value. Id
        // 28 passes it on as the value that completes its holder.
        Object target = null;
        switch (this.taskId) {
            case 0:
                ProcessingRequest request = (ProcessingRequest) this.target;
                ImageProxy image = (ImageProxy) this.argument;
                CaptureSession captureSession = request.session;
                // Capture result branches must run on the main thread; the check throws otherwise,
                // before any session state is read or changed.
                Threads.checkMainThread();
                // An aborted session still owns the delivered image, so it is closed here to
                // release its buffer before returning without any callback.
                if (captureSession.aborted) {
                    image.close();
                    return;
                }
                // The final result is accepted only after the capture completer's future is done.
                // Calling in the wrong order throws instead of marking the session complete.
                Checks.checkState("onImageCaptured() must be called before onFinalResult()", captureSession.captureCompleter.future.isDone());
                captureSession.markCompleted();
                RequestPermits permits = captureSession.permits;
                // The image goes to the user's executor through ResultDispatch with mode 0; the
                // permits object carries both the executor and the callback.
                permits.executor.execute(new ResultDispatch(permits, image, 0));
                return;
            case 1:
                CaptureSession session2 = ((ProcessingRequest) this.target).session;
                OutputOptions outputFileOptions = (OutputOptions) this.argument;
                Threads.checkMainThread();
                if (session2.aborted) {
                    return;
                }
                // Same ordering rule as case 0: the capture future must be done before this final
                // result is accepted.
                Checks.checkState("onImageCaptured() must be called before onFinalResult()", session2.captureCompleter.future.isDone());
                session2.markCompleted();
                RequestPermits permits2 = session2.permits;
                // Re-posts as id 6 on the permits executor, so the saved-file report runs on the
                // user's thread rather than the main thread.
                permits2.executor.execute(new DispatchTask(6, permits2, outputFileOptions));
                return;
            case 2:
                CaptureSession session3 = ((ProcessingRequest) this.target).session;
                Bitmap postviewBitmap = (Bitmap) this.argument;
                // Postview bitmaps skip the capture ordering check and do not mark the session
                // completed, so they can arrive before the final result.
                Threads.checkMainThread();
                if (session3.aborted) {
                    return;
                }
                RequestPermits permits3 = session3.permits;
                // Mode 1 of ResultDispatch carries the postview bitmap instead of a captured
                // image.
                permits3.executor.execute(new ResultDispatch(permits3, postviewBitmap, 1));
                return;
            case 3:
                CaptureSession session4 = ((ProcessingRequest) this.target).session;
                SaveResult outputFileResults = (SaveResult) this.argument;
                Threads.checkMainThread();
                if (session4.aborted) {
                    return;
                }
                Checks.checkState("onImageCaptured() must be called before onFinalResult()", session4.captureCompleter.future.isDone());
                session4.markCompleted();
                // The main thread check is repeated after markCompleted; it passes again because
                // nothing between the two checks changes threads.
                Threads.checkMainThread();
                RequestPermits permits4 = session4.permits;
                // Hands the save result to id 5 on the permits executor, where the callback is
                // invoked.
                permits4.executor.execute(new DispatchTask(5, permits4, outputFileResults));
                return;
            case 4:
                SessionTracker tracker = (SessionTracker) this.target;
                CaptureSession captureSession2 = (CaptureSession) this.argument;
                // Drops a finished session from the tracker's collection, so the tracker no longer
                // refers to it.
                tracker.sessions.remove(captureSession2);
                return;
            case 5:
                RequestPermits permits5 = (RequestPermits) this.target;
                SaveResult outputFileResults2 = (SaveResult) this.argument;
                // Runs on the executor posted in case 3.
                SaveCallback callback = permits5.callback;
                if (callback != null) {
                    callback.onSaved(outputFileResults2);
                    return;
                } else {
                    // A null callback is reported through the helper with the message "One and
                    // only one callback is allowed." and no result is delivered.
                    io.sentry.ThrowHelpers.illegalState("One and only one callback is allowed.");
                    return;
                }
            case 6:
                RequestPermits permits6 = (RequestPermits) this.target;
                OutputOptions outputFileOptions2 = (OutputOptions) this.argument;
                SaveCallback callback2 = permits6.callback;
                // Both the callback and the output options must be non-null; a null one throws
                // NullPointerException before anything is reported.
                Objects.requireNonNull(callback2);
                Objects.requireNonNull(outputFileOptions2);
                // Reports the callback's file path and listener to SavedFiles; the options object
                // is only checked for null and not read.
                SavedFiles.report(callback2.file.getAbsolutePath(), callback2.listener);
                return;
            case 7:
                CameraHandle camera = (CameraHandle) this.target;
                LiveDataObserver stateObserver = (LiveDataObserver) this.argument;
                // Detaches the observer from the camera's state LiveData, so it no longer gets
                // state changes.
                camera.getInfo().getStateData().removeObserver(stateObserver);
                return;
            case 8:
                CameraHost host = (CameraHost) this.target;
                StateObserver controlObserver = (StateObserver) this.argument;
                // Registers the observer with the host's camera control.
                host.getControl().register(controlObserver);
                return;
            case 9:
                CameraRepository registry = (CameraRepository) this.target;
                CameraHandle removedCamera = (CameraHandle) this.argument;
                // The registry lock covers both the removal and the emptiness check, so no camera
                // can be added between them.
                synchronized (registry.lock) {
                    registry.cameras.remove(removedCamera);

                    // Removing the last camera completes the pending release with null and clears
                    // the completer and future, so the next release starts fresh. Example: two
                    // cameras, one removed leaves one and nothing completes; removing the second
                    // completes the release.
                    if (registry.cameras.isEmpty()) {
                        // A release completer must be pending whenever the set becomes empty here;
                        // otherwise this throws NullPointerException.
                        Objects.requireNonNull(registry.releaseCompleter);
                        registry.releaseCompleter.set(null);
                        registry.releaseCompleter = null;
                        registry.releaseFuture = null;
                    }
                    return;
                }
            case 10:
                ConstantObservable constantObservable = (ConstantObservable) this.target;
                ValueObserver listener = (ValueObserver) this.argument;
                try {
                    // The dead throws keep both checked exceptions catchable below
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // A constant observable always has its value ready, so the listener gets it at
                    // once on the thread running this task.
                    listener.onNewData(constantObservable.valueHolder.value);
                } catch (InterruptedException interruptedException) {
                    listener.onError(interruptedException);
                } catch (ExecutionException exception) {
                    listener.onError(exception);
                }
                return;
            case 11:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                String stackTrace = (String) this.argument;
                try {
                    // Blocks until the surface's termination future finishes; a normal finish logs
                    // the decremented used count against the total count.
                    deferrableSurface.terminationFuture.get();
                    deferrableSurface.logCounts("Surface terminated", DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get());
                    return;
                } catch (Exception e) {
                    // The failure path logs the stack trace passed as the argument, which is what
                    // makes the unexpected termination traceable.
                    Logger.error("DeferrableSurface",
                            "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    // Closed state and use count are read under the surface lock, so the message
                    // shows one consistent snapshot before the exception is thrown.
                    synchronized (deferrableSurface.lock) {
                        throw new IllegalArgumentException(String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface, deferrableSurface.closed, deferrableSurface.useCount), e);
                    }
                }
            case 12:
                ValueHolder liveObject = (ValueHolder) this.target;
                CompleterHolder completerHolder = (CompleterHolder) this.argument;
                // o_3 holds the LiveData whose current value wraps the result.
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) liveObject.o_3;
                Object targetVal = observable.getValue();
                // A LiveData that has never been set returns null, so the holder fails with
                // IllegalStateException instead of completing with a missing value.
                if (targetVal == null) {
                    completerHolder.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    completerHolder.set(((ObservedResult) targetVal).value);
                }
                return;
            case 13:
                Map.Entry entry = (Map.Entry) this.target;
                ObservedResult observedResult = (ObservedResult) this.argument;
                // The map entry's key is the listener; the argument supplies the value delivered
                // to it.
                ValueObserver listener2 = (ValueObserver) entry.getKey();
                listener2.onNewData(observedResult.value);
                return;
            case 14:
                ValueHolder liveObject2 = (ValueHolder) this.target;
                ValueObserver listener3 = (ValueObserver) this.argument;
                androidx.lifecycle.MutableLiveData observable2 = (androidx.lifecycle.MutableLiveData) liveObject2.o_3;
                ObservedResult result = (ObservedResult) observable2.getValue();
                // Delivers the current value only if one exists; an unset LiveData leaves the
                // listener untouched.
                if (result != null) {
                    listener3.onNewData(result.value);
                }
                return;
            case 15:
                CountHolder countHolder = (CountHolder) this.target;
                CountListener countListener = (CountListener) this.argument;
                int count;
                // The count is copied under the holder's lock and the listener runs after the lock
                // is released, so the listener never runs while the lock is held.
                synchronized (countHolder.lock) {
                    count = countHolder.count;
                }
                countListener.onCount(count);
                return;
            case 16:
                SignInHubActivity activity = (SignInHubActivity) this.target;
                ResultCallback launcherCallback = (ResultCallback) this.argument;
                // Adds a ResultDispatcher that runs when the activity's context becomes available,
                // linking the launcher callback to the activity.
                activity.contextListeners.addOnContextAvailableListener(new ResultDispatcher(launcherCallback, activity));
                return;
            case 17:
                ViewGroup parent = (ViewGroup) this.target;
                // Ends the transition of the argument view in the parent, letting the parent
                // finish a removal it had deferred.
                parent.endViewTransition((View) this.argument);
                return;
            case 18:
                PlaybackHost playbackHost = (PlaybackHost) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                // Each update acknowledges some pending operations; state is applied only once the
                // count reaches zero. Example: 3 pending and an update with 2 acks leaves 1, so
                // only the reasons are stored; the next update with 1 ack brings it to 0 and
                // applies.
                playbackHost.pendingOperationAcks -= update.operationAcks;
                boolean positionDiscontinuity;
                // Discontinuity and play-when-ready reasons are kept across updates that are not
                // yet applied, so the last ones seen are the ones used at zero.
                if (update.positionDiscontinuity) {
                    playbackHost.pendingDiscontinuityReason = update.discontinuityReason;
                    playbackHost.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyReason) {
                    playbackHost.pendingPlayWhenReadyReason = update.playWhenReadyReason;
                }
                if (playbackHost.pendingOperationAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window to -1
                    // and the masking position to 0.
                    if (!playbackHost.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playbackHost.maskingWindowIndex = -1;
                        playbackHost.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The playlist must have one child timeline per media source holder, in
                        // the same order; a size mismatch throws.
                        Assertions.checkState(timelines.size() == playbackHost.mediaSourceHolders.size());
                        int index = 0;
                        while (index < timelines.size()) {
                            MediaSourceHolder sourceHolder = playbackHost.mediaSourceHolders.get(index);
                            Timeline childTimeline = (Timeline) timelines.get(index);
                            sourceHolder.timeline = childTimeline;
                            index++;
                        }
                    }
                    // Stays TIME_UNSET when no position is worked out below.
                    long positionUs = MediaUtil.TIME_UNSET;
                    if (playbackHost.pendingDiscontinuity) {
                        positionDiscontinuity = false;
                        // A pending discontinuity is reported only if the period changed or the
                        // requested position differs from the current position.
                        if (!update.playbackInfo.periodId.equals(playbackHost.playbackInfo.periodId) || update.playbackInfo.requestedPositionUs != playbackHost.playbackInfo.positionUs) {
                            positionDiscontinuity = true;
                        } else {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // For non-ad periods the period-relative request is turned into a
                            // window position. Example: requested 2,000,000 us plus
                            // positionInWindowUs 500,000 gives 2,500,000 us. Ad periods and empty
                            // timelines use the request as it is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackInfo prepared = update.playbackInfo;
                                MediaPeriodId periodId = prepared.periodId;
                                long requestedPositionUs = prepared.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodPosition period = playbackHost.period;
                                timeline.getPeriodByUid(periodUid, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = update.playbackInfo.requestedPositionUs;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                        positionUs = MediaUtil.TIME_UNSET;
                    }
                    // Cleared before the update is applied, so the next batch starts with no
                    // pending discontinuity.
                    playbackHost.pendingDiscontinuity = false;
                    // Passes the masked state change to the host: discontinuity flag and reason,
                    // play-when-ready reason, and the worked-out position, which may still be
                    // TIME_UNSET.
                    playbackHost.updatePlaybackInfo(update.playbackInfo, 1, playbackHost.pendingPlayWhenReadyReason, false, positionDiscontinuity, playbackHost.pendingDiscontinuityReason, positionUs, -1);
                }
                return;
            case 19:
                PlaybackController playbackController = (PlaybackController) this.target;
                PlaybackState state = (PlaybackState) this.argument;
                PlayerHandle playerHandle = playbackController.handle;
                // Sends the new playback state to the player's listeners with event id 25 through
                // an IndexedEvent built from 10.
                playerHandle.player.listeners.sendEvent(25, new IndexedEvent(10, state));
                return;
            case 20:
                PlaybackController controller = (PlaybackController) this.target;
                DecoderStats decoderStats = (DecoderStats) this.argument;
                // Acquires and releases the stats monitor before the event goes out.
                synchronized (decoderStats) {
                }
                PlayerHandle handle = controller.handle;
                PlayerEventCollector eventCollector = handle.player.eventCollector;
                // Same as reportResult() except for event code 1020 and an EventCall built from
                // 28.
                eventCollector.sendEvent(eventCollector.createEventTime(eventCollector.periodQueue.readingPeriodId), 1020, new EventCall(28));
                return;
            case 21:
                SourceMerger mediator = (SourceMerger) this.target;
                LiveData liveData = (LiveData) this.argument;
                // A fresh callback and observer are built on every call, and the new source's
                // observer notifies the mediator.
                IndexedCallback notifyObserver = new IndexedCallback(1, mediator);
                CallbackObserver observer = new CallbackObserver(1, notifyObserver);
                if (liveData != null) {
                    Source scopedObserver = new Source(liveData, observer);
                    // The sources form a linked list with head, tail and size; an unknown source
                    // is appended at the tail, and an empty list becomes a single entry that is
                    // both head and tail.
                    SourceEntry existingEntry = mediator.sources.get(liveData);
                    if (existingEntry != null) {
                        target = existingEntry.value;
                    } else {
                        SourceEntry newEntry = new SourceEntry(liveData, scopedObserver);
                        mediator.sources.size++;
                        SourceEntry tail = mediator.sources.tail;
                        if (tail == null) {
                            mediator.sources.head = newEntry;
                            mediator.sources.tail = newEntry;
                        } else {
                            tail.next = newEntry;
                            newEntry.previous = tail;
                            mediator.sources.tail = newEntry;
                        }
                    }
                    Source existing = (Source) target;
                    // If the source already had an entry, its stored observer is compared with the
                    // one just built, and a mismatch raises the "different observer" error.
                    if (existing != null && existing.observer != observer) {
                        io.sentry.ThrowHelpers.illegalArgument("This source was already added with the different observer");
                        return;
                    } else if (existing == null && mediator.activeCount > 0) {
                        liveData.observeForever(scopedObserver);
                        return;
                    }
                } else {
                    // A null LiveData is rejected with the null pointer helper and nothing is
                    // added.
                    io.sentry.ThrowHelpers.nullPointer("source cannot be null");
                }
                return;
            case 22:
                TaskRunner runner = (TaskRunner) this.target;
                CountDownLatch terminationLatch = (CountDownLatch) this.argument;
                try {
                    runner.run();
                    return;
                } finally {
                    // Counted down in finally, so threads waiting on the latch are released even
                    // when the runner throws.
                    terminationLatch.countDown();
                }
            case 23:
                VideoSurfaceHost previewView = (VideoSurfaceHost) this.target;
                SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                SurfaceTexture surfaceTexture = previewView.surfaceTexture;
                Surface surface = previewView.surface;
                // Wraps the new texture in a Surface and stores both before any listener is told,
                // so the host's fields already match what the players receive.
                Surface newSurface = new Surface(newTexture);
                previewView.surfaceTexture = newTexture;
                previewView.surface = newSurface;
                // Every player moves to the new surface before the old texture and surface are
                // released, so no player is still drawing to a released surface.
                for (PlayerHandle listener5 : previewView.listeners) {
                    listener5.player.setVideoSurface(newSurface);
                }
                // The first texture has no predecessor, so both releases are skipped while the old
                // fields are still null.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 24:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 25:
                ResultCallable task = (ResultCallable) this.target;
                TaskCompletion completion = (TaskCompletion) this.argument;
                try {
                    // Any exception from the callable becomes the completion's failure instead of
                    // escaping the task.
                    completion.setResult(task.call());
                } catch (Exception exception2) {
                    completion.setException(exception2);
                }
                return;
            case 26:
                reportResult();
                return;
            case 27:
                ProgressiveSource source = (ProgressiveSource) this.target;
                SeekMap seekMap = (SeekMap) this.argument;
                // The given seek map is used only when no stream headers are set; with headers the
                // source becomes unseekable with an unknown duration.
                source.seekMap = source.streamHeaders == null ? seekMap : new UnseekableMap(MediaUtil.TIME_UNSET);
                source.durationUs = seekMap.getDurationUs();
                // Live means both the byte length (-1) and the duration (TIME_UNSET) are unknown;
                // data type 7 marks live and 1 marks the rest.
                source.isLive = source.length == -1L && seekMap.getDurationUs() == MediaUtil.TIME_UNSET;
                source.dataType = source.isLive ? 7 : 1;
                source.listener.onSourceInfoRefreshed(source.durationUs, seekMap.isSeekable(), source.isLive);
                // Preparation finishes on the first seek map only; later maps update the info and
                // report it, but do not prepare again.
                if (!source.prepared) {
                    source.maybeFinishPrepare();
                    return;
                }
                return;
            case 28:
                CompleterHolder holder = (CompleterHolder) this.target;
                CancellableFuture future = (CancellableFuture) this.argument;
                // Completes the holder with the local target, which is still null in this branch,
                // then cancels the future, interrupting it if it is running.
                holder.set(target);
                future.cancel(true);
                return;
            default:
                CompressRequest compressRequest = (CompressRequest) this.target;
                Context context = (Context) this.argument;
                // Arguments come by position: bytes, min width, min height, quality, rotation,
                // EXIF flag, format, flag and sample size. A shorter list or a wrong boxed type
                // throws here.
                List arguments = (List) compressRequest.call.arguments;
                byte[] bytes = (byte[]) arguments.get(0);
                int minWidth = ((Integer) arguments.get(1)).intValue();
                int minHeight = ((Integer) arguments.get(2)).intValue();
                int quality = ((Integer) arguments.get(3)).intValue();
                int rotate = ((Integer) arguments.get(4)).intValue();
                boolean useExifRotation = ((Boolean) arguments.get(5)).booleanValue();
                int format = ((Integer) arguments.get(6)).intValue();
                boolean flag = ((Boolean) arguments.get(7)).booleanValue();
                int inSampleSize = ((Integer) arguments.get(8)).intValue();
                int exifRotation = 0;
                if (useExifRotation) {
                    try {
                        // Any failure reading EXIF is ignored, leaving the rotation at 0 so
                        // compression goes on unrotated.
                        exifRotation = new ExifReader(new ByteArrayInputStream(bytes)).getRotationDegrees();
                    } catch (Exception unused) {
                    }
                }
                boolean swapSides = false;
                if (exifRotation == 90 || exifRotation == 270) {
                    swapSides = true;
                }

                // If the orientation from EXIF is 90 or 270 then flip the requested width/height
                // to match the requested orientation
                int reqWidth = swapSides ? minHeight : minWidth;
                // Example: min 1920 by 1080 with EXIF 90 gives reqWidth 1080 and reqHeight 1920;
                // with EXIF 0 or 180 they stay 1920 by 1080.
                int reqHeight = swapSides ? minWidth : minHeight;

                // The format code selects a handler from the registry; an unknown code replies
                // null at once.
                FormatHandler imageDecoder = FormatRegistry.handlers.get(format);
                if (imageDecoder == null) {
                    Checks.warn("No support format.");
                    compressRequest.reply(null);
                    return;
                }

                // Adds the requested rotation to the EXIF one with no wrapping. Example: rotate 90
                // and EXIF 270 give 360.
                int correctOrientation = rotate + exifRotation;

                ByteArrayOutputStream output = new ByteArrayOutputStream();
                try {
                    // The handler decodes, scales, rotates and compresses into the buffer; only a
                    // normal return sends its bytes.
                    imageDecoder.handle(context, bytes, output, reqWidth, reqHeight, quality, correctOrientation, flag, inSampleSize);
                    compressRequest.reply(output.toByteArray());
                } catch (Exception e) {
                    if (DebugConfig.showLog) {
                        e.printStackTrace();
                    }
                    // Any compression failure replies null, and its stack trace is printed only
                    // when debug logging is on.
                    compressRequest.reply(null);
                } finally {
                    try {
                        output.close();
                    } catch (IOException closeException) {
                        // Closing a byte array stream does not fail in practice, but the checked
                        // IOException is rethrown unchanged through rethrow.
                        throw rethrow(closeException);
                    }
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
