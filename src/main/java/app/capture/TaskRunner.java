/*
 * Runs one of several unrelated deferred actions against a single target, with taskId choosing
 * which. run() casts target to the type that taskId expects, so pairing an id with another type
 * fails with ClassCastException. The typed constructors fix the id for their target type, while
 * the (taskId, target) constructor lets callers such as ObserverAdapter and the serial-executor
 * case pick it. Most cases make one call on the target. The rest carry lifecycle dispatch,
 * listener release, surface teardown, preference persistence and serial queue draining.
 */
package app.capture;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.ProcessLifecycleOwner;

import c2.CompletionExtra;

import c4.InternalPlayer;
import c4.PlayerMessage;
import c4.TriggeredAction;

import d9.ServiceIntentRequest;

import e5.MediaPeriodId;

import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.logger.LoggerBatchProcessor;
import io.sentry.metrics.MetricsBatchProcessor;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import o.Throwables;
import o.ListenerQueueHolder;

public final class TaskRunner implements Runnable {
    public final Object target;
    /**
     * Ids 0 to 28 have their own case. Any other value falls to the default case, which expects a
     * FlaggedProcessor.
     */
    public final int taskId;

    public TaskRunner(c2.SettableFuture target, CompletionExtra extra) {
	taskId = 8;
	this.target = target;
    }

    public TaskRunner(a6.BandwidthSampleReporter target, int intValue, long firstValue, long secondValue) {
	taskId = 1;
	this.target = target;
    }

    public TaskRunner(int taskId, Object target) {
	this.taskId = taskId;
	this.target = target;
    }

    public TaskRunner(InternalPlayer playerInternal, PlayerMessage target) {
	taskId = 9;
	this.target = target;
    }

    @Override
    public final void run() {
	switch (taskId) {
	case 0:
	    // ObserverAdapter's kind-0 onCaptureStarted posts this case on the main executor. The
	    // adapter's ref is read as a ListenerQueueHolder, and a null listener makes the run do
	    // nothing.
	    ObserverAdapter adapter = (ObserverAdapter) this.target;
	    u_2 listener = ((ListenerQueueHolder) adapter.ref).listener;

	    if (listener != null) {
		v_2 state = listener.h;
		a.MainThreadHelpers.checkMainThread();
		if (!state.g && !state.h) {
		    state.h = true;
		    return;
		}
	    }
	    break;

	case 1:
	    d4.AnalyticsCollector collector = ((a6.BandwidthSampleReporter) this.target).collector;
	    ListenerQueueHolder pending = collector.mediaPeriodQueue;
	    // The event time comes from the first queued media period id, or null when that queue is
	    // empty, before event 1006 is sent.
	    collector.sendEvent(collector.eventTimeFor(!pending.mediaPeriodIds.isEmpty() ? (MediaPeriodId) o7.Lists.first(pending.mediaPeriodIds) : null), 1006, new d4.AnalyticsListenerEvent(23));
	    break;

	case 2:
	    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
	    androidx.lifecycle.LifecycleRegistry registry = processLifecycleOwner.registry;
	    // Pause is dispatched only when the resumed count is zero. pauseSent records it, so the
	    // stop check below can rely on a pause sent either now or by an earlier run.
	    if (processLifecycleOwner.resumedCounter == 0) {
		processLifecycleOwner.pauseSent = true;
		registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
	    }
	    // Stop needs both a zero started count and a pause already sent. With started count 0 and
	    // resumed count 1 on the first run, neither event is sent.
	    if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
		registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
		processLifecycleOwner.stopSent = true;
		return;
	    }
	    break;

	case 3:
	    o.CameraStateCallback stateCallback = (o.CameraStateCallback) this.target;
	    // The camera is closed only in internal states 4 and 5; in any other state this task does
	    // nothing.
	    if (stateCallback.camera.internalState == 4 || stateCallback.camera.internalState == 5) {
		stateCallback.camera.closeCamera(false);
		return;
	    }
	    break;

	case 4:
	    ea.CameraHolder holder = (ea.CameraHolder) this.target;
	    if (((o.Camera) holder.camera).internalState == 10) {
		((o.Camera) holder.camera).reopenCamera();
		return;
	    }
	    break;

	case 5:
	    ((e1.PendingResult) this.target).cancel(true);
	    break;

	case 6:
	    c.OneShotAction oneShotAction = (c.OneShotAction) this.target;
	    Runnable action = oneShotAction.action;
	    // Runs the action at most once, because the field is cleared after a normal return and a
	    // later run finds null. If action.run() throws, the field stays set and a later run tries
	    // again.
	    if (action != null) {
		action.run();
		oneShotAction.action = null;
	    }
	    break;

	case 7:
	    c.DeferredActionComponent component = (c.DeferredActionComponent) this.target;
	    c.DeferredActionComponent.run(component);
	    break;

	case 8:
	    c2.SettableFuture completer = (c2.SettableFuture) this.target;
	    completer.set(null);
	    break;

	case 9:
	    PlayerMessage message = (PlayerMessage) this.target;

	    try {
		// the empty block only acquires and releases the message's monitor
		synchronized (message) {}
		// The finally block marks the message processed whether handleMessage returns or throws.
		try {
		    message.target.handleMessage(message.type, message.payload);
		} finally {
		    message.markAsProcessed(true);
		}
		return;
	    } catch (c4.PlaybackException exoPlaybackException) {
		b6.Util.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exoPlaybackException);
		Throwables.rethrowUnchecked(exoPlaybackException);
		return;
	    }

	case 10:
	    ((TriggeredAction) this.target).run();
	    break;

	case 11:
	    d4.AnalyticsCollector analytics = (d4.AnalyticsCollector) this.target;
	    analytics.sendEvent(analytics.playerEventTime(), 1028, new d4.AnalyticsListenerEvent(22));
	    b6.ListenerSet listenerSet = analytics.listenerSet;
	    CopyOnWriteArraySet listeners = listenerSet.listeners;
	    // Iteration walks a snapshot of the CopyOnWriteArraySet, so a listener added during the
	    // loop is not visited but is still removed by clear().
	    for (b6.ListenerSetEntry entry : (CopyOnWriteArraySet<b6.ListenerSetEntry>) listeners) {
		b6.IterationFinishedEvent iterationEvent = listenerSet.iterationFinishedEvent;
		// Every entry gets released set, but only entries with needsIterationFinishedEvent set get
		// one last event. The set is then emptied and released set.
		entry.released = true;
		if (entry.needsIterationFinishedEvent) {
		    iterationEvent.onIterationFinished(entry.listener, entry.flagsBuilder.build());
		}
	    }
	    listeners.clear();
	    listenerSet.released = true;
	    break;

	case 12:
	    d6.VideoSurfaceView view = (d6.VideoSurfaceView) this.target;
	    Surface surface = view.surface;
	    // Listeners are told to drop the video surface only when one exists. Both native objects
	    // are then released and the fields set to null, so a second run finds nothing to release.
	    if (surface != null) {
		for (c4.VideoSurfaceListener surfaceListener : view.surfaceListeners) {
		    surfaceListener.output.setVideoSurface(null);
		}
	    }
	    SurfaceTexture surfaceTexture = view.surfaceTexture;
	    if (surfaceTexture != null) {
		surfaceTexture.release();
	    }
	    if (surface != null) {
		surface.release();
	    }
	    view.surfaceTexture = null;
	    view.surface = null;
	    break;

	case 13:
	    SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
	    // Holding the items lock keeps the queue from changing while it is joined. Every item is
	    // followed by the separator, so items a and b with separator comma are stored as a,b, with
	    // a trailing comma.
	    synchronized (queue.items) {
		SharedPreferences.Editor editor = queue.sharedPreferences.edit();
		String key = queue.key;
		StringBuilder builder = new StringBuilder();
		for (String item : queue.items) {
		    builder.append(item);
		    builder.append(queue.separator);
		}
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so this call does not wait for the write.
		editor.putString(key, builder.toString()).apply();
	    }
	    break;

	case 14:
	    ServiceIntentRequest request = (ServiceIntentRequest) this.target;
	    Log.w("FirebaseMessaging",
		    "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
	    request.completion.finish(null);
	    break;

	case 15:
	    fa.SerialExecutor serialExecutor = (fa.SerialExecutor) this.target;
	    Executor executor = serialExecutor.executor;
	    ConcurrentLinkedQueue tasks = serialExecutor.tasks;
	    AtomicBoolean running = serialExecutor.running;
	    // compareAndSet lets only one runner drain at a time. A runner that finds running already
	    // true returns without touching the queue.
	    if (running.compareAndSet(false, true)) {
		try {
		    // One task runs per pass. The finally block clears running and posts a fresh
		    // TaskRunner(15) while tasks remain, so three queued tasks take three passes and a
		    // throwing task still leaves the rest scheduled.
		    Runnable runnable = (Runnable) tasks.poll();
		    if (runnable != null) {
			runnable.run();
		    }
		} finally {
		    running.set(false);
		    if (!tasks.isEmpty()) {
			executor.execute(new TaskRunner(15, serialExecutor));
		    }
		}
	    }
	    break;

	case 16:
	    ((oa.Action) this.target).run();
	    break;

	case 17:
	    ((ia.LoaderHolder) this.target).loader.engine.prefetchDefaultFontManager();
	    break;

	case 18:
	    io.flutter.plugin.platform.PlatformController platformController = (io.flutter.plugin.platform.PlatformController) this.target;
	    platformController.setEnabled(false);
	    break;

	// Cases 19 through 28 each hand off to a single call on the target or to a static helper of
	// its class.
	case 19:
	    AnrProfilingIntegration anrProfilingIntegration = (AnrProfilingIntegration) this.target;
	    AnrProfilingIntegration.stopProfiling(anrProfilingIntegration);
	    break;

	case 20:
	    AssetsModulesLoader assetsModulesLoader = (AssetsModulesLoader) this.target;
	    AssetsModulesLoader.loadModules(assetsModulesLoader);
	    break;

	case 21:
	    NdkScopeObserver ndkScopeObserver = (NdkScopeObserver) this.target;
	    NdkScopeObserver.removeUser(ndkScopeObserver);
	    break;

	case 22:
	    ReplayIntegration replayIntegration = (ReplayIntegration) this.target;
	    ReplayIntegration.stopRecording(replayIntegration);
	    break;

	case 23:
	    RootViewsSpy rootViewsSpy = (RootViewsSpy) this.target;
	    ((RootViewsSpy.Companion) null).install(rootViewsSpy);
	    break;

	case 24:
	    PixelCopyStrategy pixelCopyStrategy = (PixelCopyStrategy) this.target;
	    PixelCopyStrategy.recycleScreenshot(pixelCopyStrategy);
	    break;

	case 25:
	    LoggerBatchProcessor loggerBatchProcessor = (LoggerBatchProcessor) this.target;
	    LoggerBatchProcessor.flush(loggerBatchProcessor);
	    break;

	case 26:
	    MetricsBatchProcessor metricsBatchProcessor = (MetricsBatchProcessor) this.target;
	    MetricsBatchProcessor.flush(metricsBatchProcessor);
	    break;

	case 27:
	    j5.RunnableTask task = (j5.RunnableTask) this.target;
	    task.run();
	    break;

	case 28:
	    ((l0.Closable) this.target).close();
	    break;

	default:
	    // Sets flagged before calling process().
	    l0.FlaggedProcessor processor = (l0.FlaggedProcessor) this.target;
	    processor.flagged = true;
	    processor.process();
	}
    }
}
