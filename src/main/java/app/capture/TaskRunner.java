package app.capture;

import app.capture.o_2;
import app.capture.u_2;
import app.capture.v_2;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.ProcessLifecycleOwner;

import c2.t0_2;

import c4.m0_2;
import c4.s1_2;
import c4.z1_2;

import d9.l0_2;

import e5.z_2;

import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.logger.LoggerBatchProcessor;
import io.sentry.metrics.MetricsBatchProcessor;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import o.j0_2;
import o.v1_2;

import o7.c0_2;

/**
 * Runs one of several unrelated actions selected by taskId. Target must have the type its case
 * casts to, or run throws ClassCastException. Any id outside 0–28, negative ones included, takes
 * the default branch.
 */
public final class TaskRunner implements Runnable {
    public final Object target;
    public final int taskId;

    /**
     * Only target is stored, and this form always selects case 8.
     */
    public TaskRunner(c2.l_2 target, t0_2 extra) {
	taskId = 8;
	this.target = target;
    }

    public TaskRunner(a6.d_2 target, int intValue, long firstValue, long secondValue) {
	taskId = 1;
	this.target = target;
    }

    public TaskRunner(int taskId, Object target) {
	this.taskId = taskId;
	this.target = target;
    }

    /**
     * Only the message is stored, and this form always selects case 9.
     */
    public TaskRunner(m0_2 playerInternal, s1_2 target) {
	taskId = 9;
	this.target = target;
    }

    @Override
    public final void run() {
	switch (taskId) {
	case 0:
	    ObserverAdapter adapter = (ObserverAdapter) this.target;
	    u_2 listener = (u_2) ((v1_2) adapter.ref).a_3;

	    if (listener != null) {
		v_2 state = listener.h;
		a.a_2.g();
		// Sets state.h at most once, and only while neither flag is set.
		if (!state.g && !state.h) {
		    state.h = true;
		    return;
		}
	    }
	    break;

	case 1:
	    d4.d_2 collector = ((a6.d_2) this.target).b;
	    v1_2 pending = collector.q;
	    // The head of the pending queue is passed when the queue has one, otherwise null.
	    collector.K(collector.H(!((c0_2) pending.b).isEmpty() ? (z_2) o7.o_2.i((c0_2) pending.b) : null), 1006, new d4.b_2(23));
	    break;

	case 2:
	    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
	    androidx.lifecycle.LifecycleRegistry registry = processLifecycleOwner.registry;
	    // Pause is dispatched only when the first counter is zero. Stop follows only after pause
	    // and only when the second counter is also zero, so stop never comes before pause.
	    if (processLifecycleOwner.resumedCounter == 0) {
		processLifecycleOwner.pauseSent = true;
		registry.handleLifecycleEvent(androidx.lifecycle.Event.ON_PAUSE);
	    }
	    if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
		registry.handleLifecycleEvent(androidx.lifecycle.Event.ON_STOP);
		processLifecycleOwner.stopSent = true;
		return;
	    }
	    break;

	case 3:
	    o.x_2 stateCallback = (o.x_2) this.target;
	    if (stateCallback.c.Y == 4 || stateCallback.c.Y == 5) {
		stateCallback.c.K(false);
		return;
	    }
	    break;

	case 4:
	    ea.j_2 holder = (ea.j_2) this.target;
	    if (((o.c0_2) holder.o_3).Y == 10) {
		((o.c0_2) holder.o_3).D();
		return;
	    }
	    break;

	case 5:
	    ((e1.l_2) this.target).cancel(true);
	    break;

	case 6:
	    c.i_2 reporter = (c.i_2) this.target;
	    // Clearing after the call makes the action fire once; a later run does nothing.
	    Runnable action = reporter.o;
	    if (action != null) {
		action.run();
		reporter.o = null;
	    }
	    break;

	case 7:
	    c.m_2 component = (c.m_2) this.target;
	    c.m_2.a(component);
	    break;

	case 8:
	    c2.l_2 completer = (c2.l_2) this.target;
	    completer.a(null);
	    break;

	case 9:
	    s1_2 message = (s1_2) this.target;

	    try {
		// the empty block only acquires and releases the message's monitor
		synchronized (message) {}
		try {
		    message.a.c(message.d, message.e);
		} finally {
		    message.b(true);
		}
		return;
	    } catch (c4.o_2 exoPlaybackException) {
		b6.a_2.p("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exoPlaybackException);
		j0_2.g(exoPlaybackException);
		return;
	    }

	case 10:
	    ((z1_2) this.target).b();
	    break;

	case 11:
	    d4.d_2 analytics = (d4.d_2) this.target;
	    analytics.K(analytics.F(), 1028, new d4.b_2(22));
	    b6.m_2 listenerSet = analytics.s;
	    CopyOnWriteArraySet listeners = listenerSet.d;
	    for (b6.l_2 entry : (CopyOnWriteArraySet<b6.l_2>) listeners) {
		b6.k_2 iterationEvent = listenerSet.c;
		// Every entry gets d set, but only entries with c set get one last event. The set is then
		// emptied and g set.
		entry.d = true;
		if (entry.c) {
		    iterationEvent.d(entry.a, entry.b.b());
		}
	    }
	    listeners.clear();
	    listenerSet.g = true;
	    break;

	case 12:
	    d6.k_2 view = (d6.k_2) this.target;
	    Surface surface = view.u;
	    if (surface != null) {
		// Listeners receive a null surface before either object is released.
		for (c4.c0_2 surfaceListener : (CopyOnWriteArrayList<c4.c0_2>) view.n) {
		    surfaceListener.n.y(null);
		}
	    }
	    SurfaceTexture surfaceTexture = view.t;
	    if (surfaceTexture != null) {
		surfaceTexture.release();
	    }
	    if (surface != null) {
		surface.release();
	    }
	    // Clearing both fields means a repeated run releases nothing a second time.
	    view.t = null;
	    view.u = null;
	    break;

	case 13:
	    o_2 queue = (o_2) this.target;
	    // The deque's lock is held so it can't change while being joined. A separator follows
	    // every item: "a","b" with "," stores "a,b,", and an empty deque stores "".
	    synchronized ((ArrayDeque) queue.r) {
		SharedPreferences.Editor editor = ((SharedPreferences) queue.o).edit();
		String key = (String) queue.p;
		StringBuilder builder = new StringBuilder();
		for (String item : (ArrayDeque<String>) queue.r) {
		    builder.append(item);
		    builder.append((String) queue.q);
		}
		editor.putString(key, builder.toString()).apply();
	    }
	    break;

	case 14:
	    l0_2 request = (l0_2) this.target;
	    Log.w("FirebaseMessaging",
		    "Service took too long to process intent: " + request.a.getAction() + " finishing.");
	    request.b.d(null);
	    break;

	case 15:
	    fa.g_2 serialExecutor = (fa.g_2) this.target;
	    Executor executor = serialExecutor.a;
	    ConcurrentLinkedQueue tasks = serialExecutor.b;
	    AtomicBoolean running = serialExecutor.c;
	    // compareAndSet lets only one drain proceed at a time; a runner that loses returns without
	    // running anything.
	    if (running.compareAndSet(false, true)) {
		try {
		    Runnable runnable = (Runnable) tasks.poll();
		    if (runnable != null) {
			runnable.run();
		    }
		} finally {
		    // The flag is cleared before the queue is checked, and leftover tasks get a fresh
		    // runner, so each run executes at most one task.
		    running.set(false);
		    if (!tasks.isEmpty()) {
			executor.execute(new TaskRunner(15, serialExecutor));
		    }
		}
	    }
	    break;

	case 16:
	    ((oa.o_2) this.target).a();
	    break;

	case 17:
	    ((ia.b_2) this.target).b.f.prefetchDefaultFontManager();
	    break;

	case 18:
	    io.flutter.plugin.platform.PlatformController platformController = (io.flutter.plugin.platform.PlatformController) this.target;
	    platformController.setEnabled(false);
	    break;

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
	    j5.m_2 task = (j5.m_2) this.target;
	    task.m();
	    break;

	case 28:
	    ((l0.p_2) this.target).close();
	    break;

	default:
	    // Sets w before calling a().
	    l0.f_2 processor = (l0.f_2) this.target;
	    processor.w = true;
	    processor.a();
	}
    }
}
