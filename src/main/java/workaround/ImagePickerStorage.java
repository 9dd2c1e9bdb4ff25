/*
 * Multipurpose holder: kind and state decide which role is live, and each method casts state to
 * what it needs. The roles are a torch-for-3A decision from a quirk, a free-space probe for a file
 * output, picker results saved to and cleared from shared preferences, and a reflective
 * window-layout listener registration. Others are future callbacks that complete a completer, run
 * a task or finish an encoder input buffer, and a store state cell updated by compare-and-set.
 * getConnectionTypes is static and uses no instance state.
 */
package workaround;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.StatFs;

import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import characteristics.CharacteristicsReader;

import common.NullSymbol;

import compat.CharacteristicsCompat;

import camera.concurrent.Completer;

import core.OperationCanceledException;

import datastore.CollectorAdapter;
import datastore.StoreDataState;
import datastore.StoreErrorState;
import datastore.StoreFinalState;
import datastore.StoreState;
import datastore.StoreUninitialized;

import encoder.Encoder;
import encoder.InputBuffer;

import flow.DataFlow;
import flow.DataFlowCollector;
import flow.MutableStateHolder;

import futures.FutureUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;

import kotlinutil.Equality;
import kotlinutil.TypeToken;

import layout.LayoutCallback;

import quirks.QuirkFinder;

import suspension.SuspendContinuation;

import tasks.PendingTask;

import util.FutureCompleters;
import common.Logger;

import video.CallbackTask;
import video.FileOutputOptions;

import windowlayout.ConsumerHandler;
import windowlayout.ListenerSubscription;

/**
 * Methods written for one role cast state to their own type, so calling them on an instance built
 * for another role throws ClassCastException.
 */
public final class ImagePickerStorage
        implements factory.InstanceFactory,
                inject.ValueProvider,
                futures.FutureCallback,
                DataFlow {

    /**
     * Branch selector for onSuccess and onFailure: 3 completes a completer, 5 runs a task on
     * success, and any other value treats state as an encoder.
     */
    public final int kind;
    public final Object state;

    public ImagePickerStorage(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kind 0; state holds the torch quirk that the finder returns, which shouldUseTorchFor3a
     * reads.
     */
    public ImagePickerStorage(QuirkFinder quirkFinder) {
        this.kind = 0;
        this.state = quirkFinder.get(
                TorchFlashRequiredFor3aUpdateQuirk.class);
    }

    public ImagePickerStorage(FileOutputOptions outputOptions) {
        this.kind = 4;
        // A null argument raises a NullPointerException here.
        if (outputOptions == null) throw null;
        this.state = outputOptions;
    }

    public ImagePickerStorage() {
        this.kind = 6;
        // Kind 6 starts the store cell uninitialized, a state that updateStateAtomically replaces
        // outright.
        this.state = new MutableStateHolder(StoreUninitialized.instance);
    }

    /**
     * The result is never empty. Null capabilities, or capabilities without INTERNET, yield
     * ["none"]. Otherwise every matching transport is added in this order, so the WIFI and VPN
     * transports give ["wifi", "vpn"], and no match gives ["other"].
     */
    public static ArrayList getConnectionTypes(NetworkCapabilities networkCapabilities) {
        ArrayList connectionTypes = new ArrayList();
        if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                connectionTypes.add("wifi");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                connectionTypes.add("ethernet");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                connectionTypes.add("vpn");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                connectionTypes.add("mobile");
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                connectionTypes.add("bluetooth");
            }
            // The satellite transport is queried only on API 35 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                connectionTypes.add("satellite");
            }
            if (connectionTypes.isEmpty() &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                connectionTypes.add("other");
            }
            if (connectionTypes.isEmpty()) {
                connectionTypes.add("none");
            }
        } else {
            connectionTypes.add("none");
        }
        return connectionTypes;
    }

    private final void onIgnoredFailure(Throwable e) {}

    public void clearImagePickerPrefs() {
        Context context = (Context) this.state;
        // Removes every key in the picker preferences file; apply writes in the background without
        // waiting.
        context.getSharedPreferences(
                        "flutter_image_picker_shared_preference",
                        Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * Registers a Consumer proxy that forwards calls to a handler wrapping consumerType and
     * consumer. The returned subscription keeps the remove method, the adapter and that same
     * proxy, so the exact registered instance can be removed later.
     */
    public ListenerSubscription registerWindowLayoutListener(
            Object windowInfoRepositoryJavaAdapter,
            TypeToken consumerType,
            Activity activity,
            LayoutCallback consumer) {
        try {
            ConsumerHandler handler = new ConsumerHandler(consumerType, consumer);
            ClassLoader classLoader = (ClassLoader) this.state;
            Class<?> consumerJavaClass =
                    classLoader.loadClass("java.util.function.Consumer");

            // The Consumer class is only reachable through the adapter's class loader
            Object consumerInstance =
                    Proxy.newProxyInstance(
                            classLoader,
                            new Class[] {consumerJavaClass},
                            handler);
            Method addWindowLayoutInfoListener =
                    windowInfoRepositoryJavaAdapter
                            .getClass()
                            .getMethod(
                                    "addWindowLayoutInfoListener",
                                    Activity.class,
                                    classLoader.loadClass(
                                            "java.util.function.Consumer"));
            addWindowLayoutInfoListener.invoke(
                    windowInfoRepositoryJavaAdapter,
                    activity,
                    consumerInstance);
            // Looking up the remove method now means a missing method fails at registration rather
            // than at unsubscribe.
            Method removeWindowLayoutInfoListener =
                    windowInfoRepositoryJavaAdapter
                            .getClass()
                            .getMethod(
                                    "removeWindowLayoutInfoListener",
                                    classLoader.loadClass(
                                            "java.util.function.Consumer"));
            return new ListenerSubscription(
                    removeWindowLayoutInfoListener,
                    windowInfoRepositoryJavaAdapter,
                    consumerInstance);

        } catch (Throwable e) {
            // Any checked reflection exception is rethrown as it is, without wrapping.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the free bytes in the output file's parent directory. Any RuntimeException,
     * including the one raised when the file has no parent, is logged and reported as
     * Long.MAX_VALUE, so a failed probe never reads as a full disk.
     */
    public long getAvailableStorageBytes() {
        FileOutputOptions outputOptions = (FileOutputOptions) this.state;

        try {
            if (!(outputOptions instanceof FileOutputOptions)) {
                throw new AssertionError(
                        "Unknown OutputOptions: " +
                                outputOptions);
            }

            File file = outputOptions.outputConfig.file.getParentFile();
            file.getClass();

            String path = file.getPath();
            path.getClass();

            return new StatFs(path)
                    .getAvailableBytes();

        } catch (RuntimeException e) {

            Logger.warn(
                    "OutputStorageImpl",
                    "Fail to access the available bytes.",
                    e);

            return Long.MAX_VALUE;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 3: {
                // A cancellation counts as normal completion with null; any other error fails the
                // completer.
                boolean canceled = th instanceof OperationCanceledException;
                Completer completer = (Completer) this.state;
                if (canceled) {
                    FutureCompleters.complete(null, completer);
                } else {
                    FutureCompleters.completeExceptionally(th, completer);
                }
                break;
            }

            // Kind 5 ignores failures.
            case 5:
                break;

            default:
                ((Encoder) this.state).handleError(0, "Unable to acquire InputBuffer.", th);
                break;
        }
    }

    public StoreState getCurrentState() {
        // Reads the current store state without any locking.
        return (StoreState)
                ((MutableStateHolder) this.state).getValue();
    }

    @Override
    public Object get() {
        return this.state;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 3: {
                Void ignored = (Void) obj;
                FutureCompleters.complete(
                        null,
                        (Completer) this.state);
                break;
            }

            case 5: {
                Void ignored = (Void) obj;
                ((PendingTask) this.state).run();
                break;
            }

            default:
                // The acquired buffer is stamped with the encoder's current uptime and marked as
                // end of stream before it is submitted. A callback then watches its termination
                // future, passed through nonCancellable, on the encoder's executor. A buffer that
                // has already terminated is treated as an illegal state instead.
                InputBuffer inputBuffer = (InputBuffer) obj;
                Encoder encoder = (Encoder) this.state;
                inputBuffer.setPresentationTime(
                        encoder.timeProvider.uptimeUs());
                if (!inputBuffer.terminated.get()) {
                    inputBuffer.endOfStream = true;
                    inputBuffer.submit();
                    FutureUtils.addCallback(
                            FutureUtils.nonCancellable(
                                    inputBuffer.terminationFuture),
                            new CallbackTask(11, this),
                            encoder.executor);
                } else {
                    io.sentry.ThrowHelpers.illegalState("The buffer is submitted or canceled.");
                }
                break;
        }
    }

    /**
     * Only non-null arguments are written, so a call with only paths leaves an earlier error code
     * and message in place; paths are stored as a set, so duplicates and order are lost.
     */
    public void saveImagePickerResult(
            String errorCode,
            String errorMessage,
            ArrayList imagePaths) {
        Context context = (Context) this.state;
        android.content.SharedPreferences.Editor edit =
                context.getSharedPreferences(
                                "flutter_image_picker_shared_preference",
                                Context.MODE_PRIVATE)
                        .edit();
        if (imagePaths != null) {
            edit.putStringSet(
                    "flutter_image_picker_image_path",
                    new HashSet(imagePaths));
        }
        if (errorCode != null) {
            edit.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            edit.putString(
                    "flutter_image_picker_error_message",
                    errorMessage);
        }
        edit.apply();
    }

    /**
     * Uses the torch only when the quirk is present, unless on API 28 or later the characteristic
     * read with key 5 equals 5.
     */
    public boolean shouldUseTorchFor3a() {
        TorchFlashRequiredFor3aUpdateQuirk quirk =
                (TorchFlashRequiredFor3aUpdateQuirk) this.state;
        boolean shouldUseTorch = false;
        if (quirk != null) {
            CharacteristicsCompat characteristics = quirk.characteristics;
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                    CharacteristicsReader.readInt(characteristics, 5) == 5)) {
                shouldUseTorch = true;
            }
        }
        String tag = "UseFlashModeTorchFor3aUpdate";

        Logger.debug(
                tag,
                "shouldUseFlashModeTorch: " + shouldUseTorch);

        return shouldUseTorch;
    }

    @Override
    public Object collect(
            DataFlowCollector collector,
            SuspendContinuation continuation) {

        // Collects the wrapped flow through an adapter; a suspended call hands back the suspension
        // marker so the caller resumes later, and otherwise the unit value is returned.
        Object result =
                ((DataFlow) this.state)
                        .collect(
                                new CollectorAdapter(collector, 1),
                                continuation);

        if (result == intrinsics.CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit.UnitValue.instance;
    }

    /**
     * Lock-free update: it reads the cell, computes the next state and retries the compare-and-set
     * whenever another thread changed the cell in between.
     */
    public void updateStateAtomically(StoreState newState) {
        newState.getClass();

        MutableStateHolder state =
                (MutableStateHolder) this.state;

        // Retry until the compare-and-set succeeds
        while (true) {
            StoreState current =
                    (StoreState) state.getValue();

            // Error and uninitialized states are replaced by the new state outright.
            boolean shouldCommit =
                    current instanceof StoreErrorState ||
                            Equality.areEqual(
                                    current,
                                    StoreUninitialized.instance);

            StoreState next = newState;

            if (!shouldCommit) {
                if (current instanceof StoreDataState) {
                    // A data state gives way only to a strictly newer version: with current
                    // version 3, new version 3 keeps current and new version 4 replaces it.
                    next =
                            newState.version > current.version
                                    ? newState
                                    : current;
                } else if (!(current instanceof StoreFinalState)) {
                    errors.Unreachable.fail();
                    return;
                } else {
                    // A final state is kept, so later updates cannot move the cell out of it.
                    next = current;
                }
            }

            // Nulls are swapped for a shared sentinel before the compare-and-set.
            NullSymbol safeComparable =
                    flowinternal.NullSymbols.nullValue;

            if (state.compareAndSet(
                    current != null
                            ? current
                            : safeComparable,
                    next != null
                            ? next
                            : safeComparable)) {
                return;
            }
        }
    }

    /**
     * Relies on an unchecked generic cast so that any Throwable, checked or not, escapes without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
