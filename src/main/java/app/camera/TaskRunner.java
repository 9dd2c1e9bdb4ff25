/*
 * A single Runnable that carries out one of many small deferred actions, chosen by an integer
 * kind, across camera, recording, audio encoding, messaging and connectivity code. The stored
 * target is cast to the type that the chosen branch expects, so each kind must be paired with a
 * matching target object. The actions release resources held in maps, close threads, devices and
 * sessions, reopen a camera, drain pending-task lists under a lock, configure an audio MediaCodec,
 * retry video setup, stop or flush audio, and report network changes. Some branches hand work on
 * instead of finishing it: kind 25 posts another task to a main executor, and kind 15 queues a
 * task to run after a future completes.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.ValueHolder;

import core.DeferredTask;
import core.VideoConfig;

import com.google.firebase.messaging.FirebaseMessaging;

import collect.ReleasableMap;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import camera2.CameraImpl;
import camera2.ScheduledReopen;
import camera2.CameraUtils;
import camera2.ListenerHolder;
import camera2.PendingTasks;
import camera2.TaskListener;

import workaround.ImagePickerStorage;

import recorder.RecordingOwner;
import recorder.RecordingState;
import recorder.Recorder;
import recorder.Stoppable;

import common.Logger;
import common.ServiceController;
import common.TaskAction;

import camera.session.CaptureSession;
import session.FrameConfig;
import session.PendingSession;
import session.SessionState;

import connection.ConnectionHolder;

import dispose.Disposable;

import capture.ReleasableOwner;
import cameramanager.AvailabilityCallbackWrapper;
import marker.EntryMarker;
import checks.Checks;
import concurrent.CompleterHolder;
import state.Lifecycle;
import tracking.Tracker;
import controller.SessionController;
import work.Worker;
import request.SetupRetryRequest;
import network.NetworkObserver;
import encoder.EncoderOutput;
import registry.Registry;
import audio.AudioEncoder;
import audio.CodecCallback;
import messaging.SubscriberKey;
import messaging.SubscriberState;
import control.ControllerState;
import source.AudioSource;
import executor.MainExecutor;
import connectivity.NetworkCallbackHolder;

public final class TaskRunner implements Runnable
{

    /**
     * Selects the branch in run(). Values 0 to 26 have their own cases, and any other value falls
     * to the default branch, which disposes the target.
     */
    public final int kind;
    /**
     * Object the selected branch acts on. A target of the wrong type for the kind fails with
     * ClassCastException when run() casts it.
     */
    public final Object target;

    public TaskRunner(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }



    @Override
    public final void run()
    {
        // Each case casts target, does its work and breaks, so exactly one action runs per call.
        switch (this.kind)
        {
            case 0:
                ValueHolder holder = (ValueHolder) this.target;
                // The holder's map is optional; when it is null nothing is released.
                ReleasableMap releasableMap = (ReleasableMap) holder.q;
                if (releasableMap != null)
                {
                    // Calls release() on every value in the map, in the map's iteration order; the
                    // keys are ignored.
                    for (Releasable releasable : (Collection<Releasable>) releasableMap.values())
                    {
                        releasable.release();
                    }
                }

                break;
            case 1:
                HandlerThread handlerThread = (HandlerThread) this.target;
                // HandlerThread.quit() stops the looper without delivering messages still queued.
                handlerThread.quit();
                break;
            case 2:
                SessionController sessionController = (SessionController) this.target;
                // Sets the flag before update() so that update() sees the close request.
                sessionController.closeRequested = true;
                sessionController.update();
                break;
            case 3:
                ReleasableOwner releasableOwner = (ReleasableOwner) this.target;
                // Same release loop as kind 0, but the map comes straight from the owner's field.
                ReleasableMap ownedReleasables = releasableOwner.releasables;
                if (ownedReleasables != null)
                {
                    for (Releasable releasable : (Collection<Releasable>) ownedReleasables.values())
                    {
                        releasable.release();
                    }
                }

                break;
            case 4:
                // The target is a map entry; only its key is used, and the key's subscriber state
                // decides whether a sync starts.
                SubscriberState subscriberState = ((SubscriberKey) ((Map.Entry) this.target).getKey()).state;
                boolean ready = subscriberState.isReady();
                if (ready)
                {
                    ((FirebaseMessaging) subscriberState.messaging).startSyncIfNecessary();
                }

                break;
            case 5:
                ((Worker) this.target).process();
                break;
            case 6:
                CameraDevice cameraDevice = (CameraDevice) this.target;
                cameraDevice.close();
                break;
            case 7:
                ScheduledReopen reopen = (ScheduledReopen) this.target;
                // A cancelled reopen does nothing, so a reopen cancelled after it was scheduled
                // has no effect.
                if (!reopen.cancelled)
                {
                    // Reopening is only allowed from REOPENING or REOPENING_QUIRK; any other state
                    // fails the check before either open call.
                    Checks.checkState(null, (reopen.stateCallback.camera.state == CameraImpl.REOPENING_QUIRK) || (reopen.stateCallback.camera.state == CameraImpl.REOPENING));
                    // shouldResume() picks the open path: true calls tryForceOpen, false calls
                    // tryOpen, and both receive true.
                    boolean resume = reopen.stateCallback.shouldResume();
                    CameraImpl cameraImpl = reopen.stateCallback.camera;
                    if (resume)
                    {
                        cameraImpl.tryForceOpen(true);
                    }
                    else
                    {
                        cameraImpl.tryOpen(true);
                    }
                }

                break;
            case 8:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                listenerHolder.listener.invoke();
                break;
            case 9:
                Lifecycle lifecycle = (Lifecycle) this.target;
                lifecycle.dispatch();
                break;
            case 10:
                PendingTasks pendingTasks = (PendingTasks) this.target;

                // Checking, handling and clearing all happen under the lock, so no task can be
                // added between handle() and clear() and then be lost.
                synchronized (pendingTasks.lock)
                {
                    // An empty list skips handle() entirely.
                    if (!pendingTasks.pending.isEmpty())
                    {
                        try
                        {
                            pendingTasks.handle(pendingTasks.pending);
                        }
                        finally
                        {
                            // Clearing in finally empties the list even when handle() throws, so
                            // the same tasks are not handled again on the next run.
                            pendingTasks.pending.clear();
                        }
                    }
                }

                break;
            case 11:
                for (TaskListener listener : (LinkedHashSet<TaskListener>) this.target)
                {
                    listener.getClass();
                    listener.onDone(listener);
                }

                break;
            case 12:
                AvailabilityCallbackWrapper callbackWrapper = (AvailabilityCallbackWrapper) this.target;
                callbackWrapper.callback.onCameraAccessPrioritiesChanged();
                break;
            case 13:
                Tracker tracker = (Tracker) this.target;
                // refresh() runs before the registry lock is taken, so it sees the tracker's keys
                // before any release.
                tracker.refresh();
                Registry reg = tracker.registry;
                Set set = tracker.keys;

                synchronized (reg.lock)
                {
                    // A null key set means the tracker has no selection, so every key in the
                    // registry is released.
                    if (set == null)
                    {
                        set = reg.entries.keySet();
                    }

                    for (Object key : set)
                    {
                        // Keys missing from the registry are skipped, so a stale key does not
                        // release a null entry.
                        if (reg.entries.containsKey(key))
                        {
                            reg.release(reg.entries.get(key));
                        }
                    }
                }

                break;
            case 14:
                AudioEncoder encoder = (AudioEncoder) this.target;
                MediaFormat format = encoder.format;
                // bytes of 16-bit PCM produced per microsecond
                encoder.bytesPerMicrosecond = 16 / 8.0f * format.getInteger("sample-rate") * format.getInteger("channel-count") * 1.0E-6f;
                MediaCodec codec = null;

                try
                {
                    codec = MediaCodec.createByCodecName(encoder.codecName);
                    // Codec callbacks are delivered on a Handler bound to the encoder's looper, so
                    // they run on that thread.
                    codec.setCallback(new CodecCallback(0, encoder), new Handler(encoder.getLooper()));
                    // CONFIGURE_FLAG_ENCODE sets the codec up as an encoder.
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    codec.start();
                    EncoderOutput output = encoder.outputProvider.obtain(encoder.config.id);
                    // codec and output are stored only after configure, start and obtain have all
                    // succeeded, so a failure leaves both fields as they were.
                    encoder.codec = codec;
                    encoder.output = output;
                }
                catch (Exception e)
                {
                    // The codec is null when createByCodecName itself threw; otherwise it is
                    // released here so a half-set-up codec is not left open.
                    if (codec != null)
                    {
                        codec.release();
                    }

                    // Any failure in the setup steps, including a failure in obtain(), reaches the
                    // encoder's error handler; no exception escapes run().
                    encoder.onError(e);
                }

                break;
            case 15:
                SetupRetryRequest request = (SetupRetryRequest) this.target;
                RecordingState recordingState = request.recordingState;
                // A cancelled recording state skips the retry and its log line.
                boolean cancelled = recordingState.cancelled;
                if (!cancelled)
                {
                    Logger.debug("Recorder", "Retry setupVideo #" + recordingState.retryCount);
                    // The current frame and video configs are read now and passed to the deferred
                    // task, together with the recording state.
                    FrameConfig frameConfig = recordingState.frameConfig;
                    VideoConfig videoConfig = recordingState.videoConfig;
                    Recorder recorder = recordingState.recorder;
                    // The retried step runs only once setupFuture completes, and it runs on
                    // recorder.delegate.
                    recorder.setupFuture().addListener(new DeferredTask(recordingState, frameConfig, videoConfig, 21), recorder.delegate);
                }

                break;
            case 16:
                Stoppable stoppable = (Stoppable) this.target;
                stoppable.stop();
                break;
            case 17:
                GlState glState = (GlState) this.target;
                // Completes the completer with null as a plain completion signal.
                glState.completer.set(null);
                break;
            case 18:
                ServiceController controller = (ServiceController) this.target;
                controller.refresh();
                break;
            case 19:
                ControllerState controllerState = (ControllerState) this.target;
                CompleterHolder completerHolder = controllerState.completer;
                // The completer is set once and then dropped, so a second run finds null and does
                // nothing.
                if (completerHolder != null)
                {
                    completerHolder.set(null);
                    controllerState.completer = null;
                }

                break;
            case 20:
                SessionState sessionState = (SessionState) this.target;

                synchronized (sessionState.lock)
                {
                    // The release future is cleared first, so the session no longer counts as
                    // being released while the pending open runs.
                    sessionState.releaseFuture = null;

                    PendingSession pendingSession = sessionState.pendingSession;
                    if (pendingSession != null)
                    {
                        // The field is cleared before open(), so the same pending session cannot
                        // be opened twice.
                        sessionState.pendingSession = null;
                        sessionState.open(pendingSession);
                    }
                }

                break;
            case 21:
                CaptureSession captureSession = (CaptureSession) this.target;
                captureSession.release();
                break;
            case 22:
                AudioSource audioSource = (AudioSource) this.target;
                // Only indices 1 and 2 lead to any action; any other index leaves the source
                // unchanged.
                int stateIndex = CameraUtils.indexOf(audioSource.state);
                if (stateIndex == 1)
                {
                    // The state is set to CONFIGURED before stopInternal() runs, so that call
                    // already sees the source as configured.
                    audioSource.setState(AudioSource.CONFIGURED);
                    audioSource.stopInternal();
                }
                else if (stateIndex == 2)
                {
                    Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                }

                break;
            case 23:
                SetupRetryRequest retryRequest = (SetupRetryRequest) this.target;
                retryRequest.getClass();
                break;

            case 24:
                RecordingOwner recordingOwner = (RecordingOwner) this.target;
                AudioSource ownedSource = recordingOwner.audioSource;
                // The request is recorded in every state, but a flush happens right away only when
                // the state is STARTED.
                ownedSource.flushRequested = true;
                if (ownedSource.state == AudioSource.STARTED)
                {
                    // In any other state flushRequested stays true for later code to act on.
                    ownedSource.flush();
                }
                break;
            case 25:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                ((MainExecutor) connectionHolder.executor).post(new TaskAction(24, connectionHolder));
                break;
            case 26:
                NetworkCallbackHolder networkCallbackHolder = (NetworkCallbackHolder) this.target;
                NetworkObserver networkObserver = networkCallbackHolder.observer;
                // The manager comes from the target of another held task object, cast to
                // ConnectivityManager.
                ConnectivityManager manager = (ConnectivityManager) networkCallbackHolder.managerTask.target;
                Network network = manager.getActiveNetwork();
                // The capabilities of the currently active network are converted to connection
                // types and passed to the observer.
                networkObserver.onChanged(ImagePickerStorage.getConnectionTypes(manager.getNetworkCapabilities(network)));
                break;
            default:
                // Every kind outside 0 to 26 takes this branch and disposes the target.
                Disposable disposable = (Disposable) this.target;
                disposable.dispose();
        }

        return;
    }

    /**
     * Builds a kind 4 runner around the entry; the second parameter only chooses this overload.
     */
    public TaskRunner(Map.Entry entry, EntryMarker unused)
    {
        this(4, entry);
    }

    /**
     * Builds a kind 23 runner for the request; the boolean only chooses this overload.
     */
    public TaskRunner(SetupRetryRequest request, boolean unused)
    {
        this(23, request);
    }


}
