/*
 * Routes one callback object to many unrelated callback interfaces. The kind field, set at
 * construction together with two untyped payloads, picks which branch of a shared method runs, and
 * each branch casts first and second to the types it expects. Branches cover capture-session and
 * snapshot futures, GL input-format switching, event-store deletion and batch loading, video and
 * text track info creation, component creation with tracing or device metadata, and messaging
 * token task chains. Callers must pair each kind with payloads of the matching types, since a
 * wrong pairing shows up only as a ClassCastException when the callback fires.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Build;
import android.os.Trace;

import api.calls.CallBuilder;
import api.client.ApiClient;
import feature.Feature;

import async.tasks.PendingTask;
import async.tasks.ResultTask;
import async.tasks.TaskCompletionListener;
import async.tasks.TaskContinuation;

import camera.async.FutureAdapter;

import camera.concurrent.Completer;
import camera.concurrent.CompleterResolver;
import camera.concurrent.ResolvableFuture;
import camera.concurrent.SafeFuture;

import camera.core.FrameConfig;
import camera.core.SafeImageReader;
import camera.core.SurfaceInfo;
import camera.core.SurfaceInfoListener;
import camera.core.TaskUtil;

import camera.futures.AsyncTransform;
import camera.futures.CompleterCallback;
import camera.futures.Futures;
import camera.futures.ImmediateFuture;
import camera.futures.TimeoutResolver;

import camera.gl.GlUtil;
import camera.gl.InputFormat;

import camera.impl.CaptureConfig;
import camera.impl.CaptureHost;
import camera.impl.DeferrableSurface;
import camera.impl.ImageAvailableListener;
import camera.impl.ImageReaderProxy;
import camera.impl.OwnedSurface;
import camera.impl.SurfaceClosedException;

import camera.pipeline.PipelineRef;

import app.camera.GlState;
import camera.processing.SnapshotRequest;
import app.camera.SurfaceRenderer;

import camera.session.CaptureSession;
import camera.session.ComponentContext;
import camera.session.SessionOpener;
import camera.session.SnapshotResolver;
import camera.session.SyncCaptureSession;

import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ListBuilder;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import common.Logger;
import common.Outcome;
import common.TaskAction;

import components.ComponentSpec;
import components.InstanceFactory;
import platform.LibraryVersion;

import crypto.CryptoPrimitive;
import crypto.KeyParameters;
import crypto.TaskDispatch;
import crypto.keys.KeyHandle;

import futures.FutureResult;

import installations.InstallationToken;
import installations.InstallationsClient;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.flutter.SentryFlutterPlugin;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import media.player.TrackFormat;
import playback.PlaybackInfo;
import player.PlayerCallbacks;

import media.selection.TextTrackInfo;
import media.selection.TrackInfoFactory;
import media.selection.TrackSelectionArray;
import media.selection.TrackSelectorParameters;
import media.selection.VideoTrackInfo;

import media.source.SourceTrackGroup;

import media.util.MediaUtil;
import media.util.ListenerCall;
import media.util.PendingFlag;

import messaging.MessagingIds;
import messaging.RequestDeduplicator;
import messaging.TokenCallback;
import messaging.api.Features;
import messaging.api.TokenRequest;
import messaging.client.MessagingApiClient;

import platform.app.AppInstance;
import platform.app.AppOptions;

import tasks.ProcessorTask;

import transport.builders.TransportContextBuilder;
import transport.metrics.DropReason;
import transport.persistence.DatabaseFunction;
import transport.persistence.EventStoreConfig;
import transport.persistence.SQLiteEventStore;
import transport.persistence.Metadata;
import transport.persistence.PersistedEvent;
import transport.priority.Priority;
import transport.runtime.EventInternal;
import transport.runtime.TransportContext;
import transport.scheduling.Uploader;
import transport.synchronization.GuardedSection;

// One callback object serving many interfaces; kind selects the behaviour of each call.
public final class ActionDispatcher implements ImageAvailableListener, ListenerCall, TaskCompletionListener, TaskContinuation, InstanceFactory, Scope.IWithTransaction, ScopeCallback, SurfaceInfoListener, AsyncTransform, CompleterResolver, GuardedSection, DatabaseFunction, TrackInfoFactory {
    /**
     * Selects the branch in methods that switch on it; methods with a single behaviour ignore it,
     * and a kind no case names falls to that method's default branch.
     */
    public final int kind;
    /**
     * First payload, cast per branch to the object the branch works on, such as a session,
     * uploader, parameters object or RPC holder.
     */
    public final Object first;
    /**
     * Second payload, cast per branch to whatever that branch pairs with first, such as a surface
     * list, id set, listener or installation id.
     */
    public final Object second;
    
    /**
     * Stores the payloads as given without checking their types, so a wrong pairing fails only at
     * the cast when the callback runs.
     */
    public ActionDispatcher(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void onSurfaceInfo(final SurfaceInfo surfaceInfo) {
        final SurfaceRenderer renderer = (SurfaceRenderer)this.first;
        // YUV input is chosen only when the frame config's format supports it and this surface
        // info asks for it; any other combination falls back to the default format.
        final InputFormat dist = ((FrameConfig)this.second).format.supportsYuv() && surfaceInfo.yuvRequested ? InputFormat.YUV : InputFormat.DEFAULT;
        final GlState glState = renderer.glState;
        final InputFormat current = glState.inputFormat;
        // Both checks run before GL state is read or changed, so a call made before GL setup or
        // from another thread fails instead of touching the renderer.
        GlUtil.checkInitialized(glState.initialized, true);
        GlUtil.checkThread(glState.glThread);
        // Refreshing only on a change avoids rebuilding the surface for repeated info with the
        // same format; for example YUV followed by YUV does nothing.
        if (current != dist) {
            glState.inputFormat = dist;
            glState.refresh(glState.surface);
        }
    }
    
    @Override
    public final void accept(final ITransaction transaction) {
        // Hands the scope and transaction to the gesture listener helper, which sets the
        // transaction only if the scope has none.
        SentryGestureListener.setTransactionIfNone((IScope)this.second, transaction, (SentryGestureListener)this.first);
    }
    
    @Override
    public final FutureResult apply(final Object o) {
        switch (this.kind) {
            case 15: {
                // The results come from getSurface and are index-aligned with the surfaces list,
                // which is how a null result is traced back to its surface.
                final SyncCaptureSession session = (SyncCaptureSession)this.first;
                final ArrayList surfaces = (ArrayList)this.second;
                final List results = (List)o;
                final StringBuilder sb = new StringBuilder();
                sb.append("[");
                sb.append(session);
                sb.append("] getSurface done with results: ");
                sb.append(results);
                Logger.debug("SyncCaptureSessionBase", sb.toString());
                ImmediateFuture future;
                // Empty results mean there is no surface, so the session cannot open; a null entry
                // means that surface was closed, and the first null's index picks the surface
                // reported, e.g. results [s0, null, s2] report surfaces.get(1).
                if (results.isEmpty()) {
                    future = new ImmediateFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                }
                else if (results.contains(null)) {
                    future = new ImmediateFuture(1, new SurfaceClosedException("Surface closed", (DeferrableSurface)surfaces.get(results.indexOf(null))));
                }
                else {
                    // Only a non-empty list without nulls succeeds, and it is passed on unchanged.
                    future = Futures.immediateFuture(results);
                }
                return future;
            }
            case 14: {
                // Wraps the second future in a TimeoutResolver scheduled on the opener's executor
                // with the value 3000, and returns the future FutureAdapter builds from it.
                return FutureAdapter.getFuture(new TimeoutResolver((SafeFuture)this.second, ((SessionOpener)this.first).scheduledExecutor, 3000L, 1));
            }
            case 13: {
                final CaptureSession session = (CaptureSession)this.first;
                final DeferrableSurface surface = (OwnedSurface)this.second;
                // The session and its surface are closed before release is requested, and the
                // release future becomes the result.
                session.close();
                surface.close();
                return session.release();
            }
            default: {
                // Default branch takes a snapshot through the effect processor of the host's
                // pipeline.
                final CaptureHost host = (CaptureHost)this.first;
                final ArrayList configs = (ArrayList)this.second;
                final PipelineRef pipeline = host.pipeline;
                // Quality and rotation are read from the first capture config only, with defaults
                // 100 and 0, so configs must hold at least one entry or get(0) throws.
                final Integer jpegQuality = (Integer)((CaptureConfig)configs.get(0)).options.retrieve(CaptureConfig.OPTION_JPEG_QUALITY, 100);
                Objects.requireNonNull(jpegQuality);
                final int quality = jpegQuality;
                final Integer rotationDegrees = (Integer)((CaptureConfig)configs.get(0)).options.retrieve(CaptureConfig.OPTION_ROTATION, 0);
                Objects.requireNonNull(rotationDegrees);
                final int rotation = rotationDegrees;
                final androidx.lifecycle.ValueHolder holder = pipeline.effectNode.processorHolder;
                FutureResult result;
                // A missing processor holder yields a failed future instead of a snapshot request.
                if (holder != null) {
                    final SurfaceRenderer renderer = (SurfaceRenderer)holder.o_3;
                    // The completer and its future are linked both ways before the task is
                    // submitted, so whatever resolves the completer resolves the same future
                    // returned below.
                    final Completer completer = new Completer();
                    completer.cancellationFuture = new ResolvableFuture();
                    final SafeFuture snapshot = new SafeFuture(completer);
                    completer.future = snapshot;
                    completer.tag = SnapshotResolver.class;
                    try {
                        final SnapshotRequest request = new SnapshotRequest(quality, rotation, completer);
                        // Submits the snapshot request to the renderer as ProcessorTask kind 22
                        // with a CompleterCallback bound to the same completer; if submission
                        // throws, the catch fails the future with that exception.
                        renderer.executeSafely(new ProcessorTask(22, renderer, request), new CompleterCallback(1, completer));
                        // The tag is replaced only after submission succeeds; after an exception
                        // it keeps the SnapshotResolver class.
                        completer.tag = "DefaultSurfaceProcessor#snapshot";
                    }
                    catch (Exception e) {
                        snapshot.setException(e);
                    }
                    // The wrapper keeps a cancel of the returned future from reaching the snapshot
                    // future itself.
                    result = Futures.nonCancellationPropagating(snapshot);
                }
                else {
                    result = new ImmediateFuture(1, new Exception("Failed to take picture: pipeline is not ready."));
                }
                return result;
            }
        }
    }
    
    @Override
    public final void onImageAvailable(final ImageReaderProxy reader) {
        // Each branch ignores the reader argument and forwards the stored first object to the
        // listener in second; kind 0 casts it as TaskDispatch, every other kind as
        // SafeImageReader.
        switch (this.kind) {
            default: {
                ((ImageAvailableListener)this.second).onImageAvailable((SafeImageReader)this.first);
                return;
            }
            case 0: {
                ((ImageAvailableListener)this.second).onImageAvailable((TaskDispatch)this.first);
                return;
            }
        }
    }
    
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 22: {
                final Uploader uploader = (Uploader)this.first;
                final Iterable iterable = (Iterable)this.second;
                final SQLiteEventStore store = uploader.eventStore;
                // An empty id collection skips the statement, so no DELETE with an empty IN list
                // is compiled.
                if (iterable.iterator().hasNext()) {
                    // The statement text is the fixed DELETE prefix followed by what toIdList
                    // builds from the ids, compiled and executed on the event store's database.
                    final StringBuilder sql = new StringBuilder("DELETE FROM events WHERE _id in ").append(SQLiteEventStore.toIdList(iterable));
                    store.getDatabase().compileStatement(sql.toString()).execute();
                }
                return null;
            }
            default: {
                final Uploader uploader = (Uploader)this.first;
                // Each map entry pairs a string with a count, and every entry is recorded in the
                // metrics store as that many drops with reason INVALID_PAYLOD; e.g. an entry with
                // value 3 records 3 drops under its key.
                final Iterator<Map.Entry<String, Integer>> iterator = ((HashMap<String, Integer>)this.second).entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<String, Integer> entry = iterator.next();
                    final SQLiteEventStore store = uploader.metricsStore;
                    final long count = entry.getValue();
                    store.recordDropped(count, DropReason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
        }
    }
    
    @Override
    public final ImmutableArrayList createTrackInfos(final int groupIndex, final SourceTrackGroup trackGroup, final int[] support) {
        switch (this.kind) {
            case 25: {
                final TrackSelectorParameters parameters = (TrackSelectorParameters)this.first;
                // Adaptive support is stored per track group and looked up by groupIndex, while
                // per-track support comes from support[index] below.
                final int adaptiveSupport = ((int[])this.second)[groupIndex];
                final int viewportWidth = parameters.viewportWidth;
                final int viewportHeight = parameters.viewportHeight;
                final boolean orientationMayChange = parameters.viewportOrientationMayChange;
                int maxPixels;
                // Without a bounded viewport every track stays eligible: maxPixels remains
                // Integer.MAX_VALUE, which the second loop treats as no limit.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < trackGroup.length; ++i) {
                        final TrackFormat format = trackGroup.formats[i];
                        final int width = format.width;
                        final int height = format.height;
                        // Formats with unknown or non-positive size are skipped and never set the
                        // limit.
                        if (width > 0 && height > 0) {
                            int targetHeight;
                            int targetWidth;
                            // When orientation may change and the format is landscape while the
                            // viewport is portrait, or the reverse, the viewport dimensions are
                            // swapped before fitting.
                            if (orientationMayChange && width > height != viewportWidth > viewportHeight) {
                                targetHeight = viewportWidth;
                                targetWidth = viewportHeight;
                            }
                            else {
                                targetHeight = viewportHeight;
                                targetWidth = viewportWidth;
                            }
                            // Cross-multiplying compares aspect ratios without division; the
                            // format's aspect is then fitted to the target box, rounding the
                            // derived side up.
                            final int scaledWidth = width * targetHeight;
                            final int scaledHeight = height * targetWidth;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                point = new Point(targetWidth, MediaUtil.ceilDivide(scaledHeight, width));
                            }
                            else {
                                point = new Point(MediaUtil.ceilDivide(scaledWidth, height), targetHeight);
                            }
                            final int pointX = point.x;
                            final int pointY = point.y;
                            final int pixels = width * height;
                            // maxPixels ends as the smallest pixel count among formats at least
                            // 98% of their fitted size in both dimensions. Example: viewport
                            // 1920x1080, no swap: 3840x2160 fits to (1920,1080), passes 1881 and
                            // 1058 and sets maxPixels to 8294400; 1280x720 fits to the same point
                            // but 1280 is below 1881, so it does not.
                            if (width >= (int)(pointX * 0.98f) && height >= (int)(pointY * 0.98f) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                }
                else {
                    maxPixels = Integer.MAX_VALUE;
                }
                final ListBuilder builder = ImmutableList.builder();
                for (int index = 0; index < trackGroup.length; ++index) {
                    final TrackFormat format = trackGroup.formats[index];
                    final int width = format.width;
                    int pixelCount;
                    if (width != -1) {
                        final int height = format.height;
                        if (height != -1) {
                            pixelCount = width * height;
                            boolean withinViewport = false;
                            // A track counts as within the viewport when no limit was found or its
                            // pixel count is at most maxPixels; with the example limit 8294400,
                            // 1280x720 at 921600 qualifies.
                            if (maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)) {
                                withinViewport = true;
                            }
                            builder.add(new VideoTrackInfo(groupIndex, trackGroup, index, parameters, support[index], adaptiveSupport, withinViewport));
                            continue;
                        }
                    }
                    // A track with unknown width or height gets -1, so it counts as within the
                    // viewport only when maxPixels is still Integer.MAX_VALUE.
                    pixelCount = -1;
                    boolean withinViewport = false;
                    if (maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)) {
                        withinViewport = true;
                    }
                    builder.add(new VideoTrackInfo(groupIndex, trackGroup, index, parameters, support[index], adaptiveSupport, withinViewport));
                }
                return builder.build();
            }
            default: {
                // Text tracks need no viewport pass; each track gets a TextTrackInfo carrying its
                // own support value and the selected audio language from second.
                final TrackSelectorParameters parameters = (TrackSelectorParameters)this.first;
                final String selectedAudioLanguage = (String)this.second;
                final ListBuilder builder = ImmutableList.builder();
                for (int k = 0; k < trackGroup.length; ++k) {
                    builder.add(new TextTrackInfo(groupIndex, trackGroup, k, parameters, support[k], selectedAudioLanguage));
                }
                return builder.build();
            }
        }
    }
    
    public final Object decrypt(final KeyHandle keyHandle) throws GeneralSecurityException {
        // Passes the handle's key and the second payload's parameters to the first payload's
        // compute and returns its result unchanged; a GeneralSecurityException propagates to the
        // caller.
        return ((CryptoPrimitive)this.first).compute(keyHandle.getKey(), ((KeyParameters)this.second).getParameters());
    }
    
    @Override
    public final Object create(final ComponentContext container) {
        switch (this.kind) {
            default: {
                final String sectionName = (String)this.first;
                final ComponentSpec spec = (ComponentSpec)this.second;
                try {
                    // The trace section is opened before the factory runs and closed in finally,
                    // so it ends even when creation throws.
                    Trace.beginSection(sectionName);
                    return spec.factory.create(container);
                }
                finally {
                    Trace.endSection();
                }
            }
            case 7: {
                final String libraryName = (String)this.first;
                final io.sentry.android.replay.capture.ErrorHelpers capture = (io.sentry.android.replay.capture.ErrorHelpers)this.second;
                final Context context = (Context)container.get(Context.class);
                // The variant chooses which device or app fact becomes the version string, which
                // is paired with the library name from first.
                final int variant = capture.variant;
                String value = null;
                switch (variant) {
                    // Form factor checks run in the order television, watch, automotive, embedded,
                    // so the first matching feature wins; embedded is tested only on Android O and
                    // later, and a device matching none gets an empty string.
                    case 14: {
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        value = "";
                                        break;
                                    }
                                    value = "embedded";
                                    break;
                                }
                                else {
                                    value = "auto";
                                    break;
                                }
                            }
                            else {
                                value = "watch";
                                break;
                            }
                        }
                        else {
                            value = "tv";
                            break;
                        }
                    }
                    case 13: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo yields an empty string instead of a number,
                        // here and in the target SDK branch below.
                        if (applicationInfo == null) {
                            value = "";
                            break;
                        }
                        value = String.valueOf(applicationInfo.minSdkVersion);
                        break;
                    }
                    case 12: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo == null) {
                            value = "";
                            break;
                        }
                        value = String.valueOf(applicationInfo.targetSdkVersion);
                        break;
                    }
                    default: {
                        // Any other variant reports the package that installed this app; a null
                        // installer gives an empty string, otherwise the name goes through
                        // safeValue.
                        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName == null) {
                            value = "";
                            break;
                        }
                        value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        break;
                    }
                }
                return new LibraryVersion(libraryName, value);
            }
        }
    }
    
    public final void complete(final Outcome outcome) {
        final PendingFlag flag = (PendingFlag)this.first;
        final TaskAction taskAction = (TaskAction)this.second;
        // The pending flag is cleared before the action runs, so the action and anything it
        // triggers already see the work as no longer pending.
        flag.pending = false;
        taskAction.run(outcome);
    }
    
    @Override
    public final void invoke(final Object o) {
        final PlaybackInfo playbackInfo = (PlaybackInfo)this.first;
        final TrackSelectionArray selections = (TrackSelectionArray)this.second;
        ((PlayerCallbacks)o).onTracksChanged(playbackInfo.trackGroups, selections);
    }
    
    @Override
    public final void run(final IScope scope) {
        switch (this.kind) {
            default: {
                ((SentryFlutterPlugin.Companion)null).setContexts((String)this.first, this.second, scope);
                return;
            }
            case 10: {
                // Kind 10 binds the stored transaction to the given scope through the gesture
                // listener.
                SentryGestureListener.bindTransaction(scope, (ITransaction)this.second, (SentryGestureListener)this.first);
                return;
            }
        }
    }
    
    @Override
    public final Object attachCompleter(final Completer completer) {
        ((AtomicReference)this.second).set(completer);
        // The returned string labels the future and identifies the frame config by its hash code.
        return "SurfaceRequest-surface-recreation(" + ((FrameConfig)this.first).hashCode() + ")";
    }
    
    @Override
    public final Object then(final PendingTask task) {
        switch (this.kind) {
            default: {
                final RequestDeduplicator deduplicator = (RequestDeduplicator)this.first;
                final String key = (String)this.second;
                // The pending entry for the key is removed while holding the deduplicator's
                // monitor, and the same task is returned so the chain's result is unchanged.
                synchronized (deduplicator) {
                    deduplicator.pendingRequests.remove(key);
                }
                return task;
            }
            case 5: {
                final MessagingRpc rpc = (MessagingRpc)this.first;
                final String installationId = (String)this.second;
                final AppInstance app = rpc.app;
                ResultTask result;
                // A failed installations task is passed on as a failed task; when it carries no
                // exception, an ExecutionException wrapping an Unexpected Error RuntimeException
                // takes its place.
                if (!task.isSuccessful()) {
                    Exception failure;
                    if (task.getException() != null) {
                        failure = task.getException();
                    }
                    else {
                        failure = new ExecutionException(new RuntimeException("Unexpected Error"));
                    }
                    result = TaskUtil.forException(failure);
                }
                else {
                    final String token = ((InstallationToken)task.getResult()).token;
                    // checkNotDeleted runs before each read of the app's options, so a deleted app
                    // fails here before any request is built.
                    app.checkNotDeleted();
                    final AppOptions options = app.options;
                    final String appId = options.appId;
                    app.checkNotDeleted();
                    final String apiKey = options.apiKey;
                    final String senderId = MessagingIds.getSenderId(app);
                    // The request gathers the sender id, API key, app id, the installation id from
                    // second and the token from the completed task.
                    final TokenRequest request = new TokenRequest(senderId, apiKey, appId, installationId, token);
                    final ApiClient client = (MessagingApiClient)rpc.apiClient;
                    final CallBuilder builder = CallBuilder.builder();
                    builder.features = new Feature[] { Features.TOKEN_FEATURE };
                    // The call declares the token feature, dispatches through a TaskDispatch of
                    // kind 24 on the client with method key 39001, and doCall returns the task for
                    // its result.
                    builder.operation = new TaskDispatch(24, client, request, false);
                    builder.methodKey = 39001;
                    result = client.doCall(0, builder.build());
                }
                return result;
            }
            case 4: {
                final MessagingRpc rpc = (MessagingRpc)this.first;
                final ExecutorService executor = (ExecutorService)this.second;
                ResultTask result;
                // Failure of the installation-id task is converted the same way as in kind 5, so
                // both stages report errors alike.
                if (!task.isSuccessful()) {
                    Exception failure;
                    if (task.getException() != null) {
                        failure = task.getException();
                    }
                    else {
                        failure = new ExecutionException(new RuntimeException("Unexpected Error"));
                    }
                    result = TaskUtil.forException(failure);
                }
                else {
                    final String installationId = (String)task.getResult();
                    // The installations token is fetched first, and the messaging request then
                    // runs on the client's one network thread. Its outcome is finally handed to
                    // TokenCallback on the given executor.
                    result = ((InstallationsClient)rpc.installations).getToken().continueWithTask(rpc.networkExecutor, new ActionDispatcher(5, rpc, installationId)).continueWith(executor, new TokenCallback(installationId, 2));
                }
                return result;
            }
        }
    }
    
    @Override
    public final void onComplete(final PendingTask task) {
        ((FirebaseMessagingService)this.first).finishTask((Intent)this.second);
    }
    
    @Override
    public Object runInDatabase(final Object o) {
        // Loads one batch of events for a transport context and attaches their stored metadata,
        // using the database passed in as o.
        final SQLiteEventStore store = (SQLiteEventStore)this.first;
        final TransportContext transportContext = (TransportContext)this.second;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        final EventStoreConfig config = store.config;
        final List<PersistedEvent> events = store.loadEvents(sqLiteDatabase, transportContext, config.loadBatchSize);
        // Fill the rest of the batch with events of the other priorities
        for (final Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                // Only the room left in the batch is requested from each other priority, and the
                // loop stops once it is full. Example: batch size 200 with 150 events at the
                // context's priority leaves 50 for the next priority in Priority.values() order.
                final int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // Contexts for other priorities keep the original backend name and extras,
                // changing only the priority.
                final TransportContextBuilder builder = TransportContext.builder();
                builder.setBackendName(transportContext.backendName);
                if (priority == null) {
                    io.sentry.ThrowHelpers.nullPointer("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.extras = transportContext.extras;
                events.addAll(store.loadEvents(sqLiteDatabase, builder.build(), remaining));
            }
        }
        final HashMap<Long, Set<Metadata>> metadataById = new HashMap<>();
        final StringBuilder sb = new StringBuilder();
        sb.append("event_id");
        sb.append(" IN (");
        // Ids are joined with commas and no trailing one, e.g. ids 4, 7 and 9 give event_id IN
        // (4,7,9).
        for (int i = 0; i < events.size(); ++i) {
            sb.append(events.get(i).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null);
        try {
            // Rows are grouped into one set of name and value pairs per event id, creating the set
            // on an event's first row.
            while (query.moveToNext()) {
                final long eventId = query.getLong(0);
                Set<Metadata> value;
                if ((value = metadataById.get(eventId)) == null) {
                    value = new HashSet<>();
                    metadataById.put(eventId, value);
                }
                value.add(new Metadata(query.getString(1), query.getString(2)));
            }
        }
        finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            query.close();
        }
        final ListIterator<PersistedEvent> listIterator = events.listIterator();
        // Events with metadata are rebuilt with each pair added and replaced in place through the
        // list iterator, keeping batch order; events without metadata stay as loaded.
        while (listIterator.hasNext()) {
            final PersistedEvent persisted = listIterator.next();
            final long id = persisted.id;
            if (metadataById.containsKey(id)) {
                final ComponentContext builder = persisted.event.toBuilder();
                for (final Metadata metadata : metadataById.get(id)) {
                    builder.put(metadata.name, metadata.value);
                }
                final TransportContext context = persisted.transportContext;
                final EventInternal rebuilt = builder.build();
                listIterator.set(new PersistedEvent(id, context, rebuilt));
            }
        }
        return events;
    }
}
