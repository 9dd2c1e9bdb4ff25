/*
 * Bundles several unrelated callback, provider and store roles in one class: kind picks the branch
 * that onSuccess and onFailure take, and delegate holds the object that each method casts and
 * forwards to. The main logic searches recursively for a feature group. It tries the candidates in
 * list order, each one first included and then left out, and returns the first complete set whose
 * features are each supported and that also passes group validation. The other members forward to
 * the delegate as a context provider, store, corruption handler, recording finalizer, completer or
 * image to close, or give fixed cue and event-time answers.
 */
package workaround;

import android.content.Context;

import collections.CollectionSizes;

import common.SessionConfig;

import camera.concurrent.Completer;

import continuations.ContinuationHandle;

import core.PreviewUseCase;
import core.CloseableImage;
import core.ImageCaptureUseCase;
import core.UseCase;

import coreimpl.CameraInfo;

import datastore.CorruptionException;
import datastore.Store;

import feature.GroupableFeature;

import featuregroup.FeatureGroup;
import featuregroup.UseCaseType;

import flow.DataFlow;

import functions.UnaryFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

import lambdas.SuspendFunctionAdapter;

import checks.Checks;

import providers.LazyProvider;

import resolution.ResolutionResult;
import resolution.SupportedResult;
import resolution.UnsupportedResult;
import resolution.UseCaseMissingError;

import transport.EventStoreSchema;

import usecaseutil.UnsupportedConfigException;
import usecaseutil.UseCaseUtils;

import util.FutureCompleters;
import common.Logger;

import validation.FeatureGroupValidator;

import recorder.Recorder;

/**
 * Which interface methods work depends on what delegate holds, because each method casts it; a
 * method whose cast does not match the delegate throws ClassCastException.
 */
public final class FeatureGroupResolver
        implements futures.FutureCallback,
                text.Subtitle,
                inject.ValueProvider,
                datastore.CorruptionHandler,
                factory.InstanceFactory,
                Store {

    /**
     * Branch selector for onSuccess and onFailure: 1 means a Recorder delegate, 3 means a
     * Completer, and any other value takes the default branch.
     */
    public final int kind;
    /**
     * Untyped target; each method casts it to the type it needs, such as CameraInfo, Store,
     * Recorder, Completer, List or LazyProvider.
     */
    public final Object delegate;

    public FeatureGroupResolver(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public FeatureGroupResolver() {
        this.kind = 7;
        this.delegate = new AtomicInteger(0);
    }

    /**
     * Depth-first search over include and exclude choices: i walks the candidates, and selected
     * holds those chosen so far. With candidates [A, B], the sets tried are {A,B}, {A}, {B} and
     * {}, each joined with sessionConfig.features, and the first supported set wins, so earlier
     * candidates take priority. Up to 2^n complete sets are checked for n candidates.
     */
    public final ResolutionResult resolveFeatureGroupRecursive(
            SessionConfig sessionConfig, ArrayList candidates, int i, List selected) {

        // Leaf case: every candidate has been decided, so the full feature set is built and
        // checked.
        if (i >= candidates.size()) {
            Set required = sessionConfig.features;
            required.getClass();
            selected.getClass();
            int size = selected.size() + required.size();
            // Required features come first, then the selected ones in order, with duplicates
            // dropped by the set.
            LinkedHashSet allFeatures = new LinkedHashSet(CollectionSizes.mapCapacity(size));
            allFeatures.addAll(required);
            allFeatures.addAll(selected);
            Logger.debug(
                    "DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = "
                            + allFeatures
                            + ", useCases = "
                            + sessionConfig.useCases);

            FeatureGroup featureGroup = new FeatureGroup(allFeatures);
            Iterator it = allFeatures.iterator();
            // supported becomes true only when the iterator runs out, so one unsupported feature
            // exits with it still false; an empty feature set counts as supported at this step.
            boolean supported = false;
            while (true) {
                if (!it.hasNext()) {
                    supported = true;
                    break;
                }

                GroupableFeature feature = (GroupableFeature) it.next();

                if (!feature.isSupported((CameraInfo) this.delegate, sessionConfig)) {
                    Logger.debug("CameraInfoInternal", feature + " is not supported.");
                    break;
                }
            }
            // Support feature by feature is not enough; the validator checks the features as a
            // group against the session, and either exception it throws is logged and turned into
            // an unsupported result.
            if (supported) {
                try {
                    CameraInfo cameraInfo = (CameraInfo) this.delegate;
                    FeatureGroupValidator.validate(cameraInfo, sessionConfig, featureGroup);
                } catch (IllegalArgumentException | UnsupportedConfigException e) {
                    Logger.error(
                            "CameraInfoInternal",
                            "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
                            e);
                    supported = false;
                }
            }
            return supported
                    ? new SupportedResult(new FeatureGroup(allFeatures))
                    : UnsupportedResult.instance;
        }

        int next = i + 1;
        Object candidate = candidates.get(i);

        // First try with the candidate added, then without it
        selected.getClass();
        // A fresh list is built so the include branch never changes selected, which the exclude
        // branch below reuses as it was.
        ArrayList withCandidate = new ArrayList(selected.size() + 1);
        withCandidate.addAll(selected);
        withCandidate.add(candidate);

        ResolutionResult result = resolveFeatureGroupRecursive(sessionConfig, candidates, next, withCandidate);

        // Stopping at the first supported result makes the include path win over the exclude path
        // for each candidate.
        if (result instanceof SupportedResult) {
            return result;
        }

        return resolveFeatureGroupRecursive(sessionConfig, candidates, next, selected);
    }

    @Override
    public Object get() {
        // Each call builds a new schema from the context the lazy provider yields and the schema's
        // static version.
        LazyProvider contextProvider = (LazyProvider) this.delegate;
        Context context = (Context) contextProvider.get();
        int schemaVersion = EventStoreSchema.schemaVersion;

        return new EventStoreSchema(
                schemaVersion,
                context,
                "com.google.android.datatransport.events");
    }

    // Returns the use case the feature needs when none of the given ones matches, else null
    public static UseCaseMissingError createUnsupportedFeatureError(
            GroupableFeature feature,
            List list) {

        // Set when any element is an ImageCaptureUseCase; the scan stops at the first match.
        boolean imageCaptureUseCase = false;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                UseCase useCase = (UseCase) it.next();
                if (useCase instanceof ImageCaptureUseCase) {
                    imageCaptureUseCase = true;
                    break;
                }
            }
        }

        // Also set by a PreviewUseCase, because either a preview or a video use case meets the
        // preview-or-video requirement.
        boolean videoCapture = false;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                UseCase useCase = (UseCase) it.next();
                if (useCase instanceof PreviewUseCase ||
                        UseCaseUtils.isVideoCapture(useCase)) {
                    videoCapture = true;
                    break;
                }
            }
        }

        String missingUseCase;
        // Ordinals 0 to 2 report the preview-or-video message unless a PreviewUseCase or video use
        // case is present. Ordinal 3 reports image capture unless an image capture use case is
        // present.
        switch (feature.getFeatureType().ordinal()) {
            case 0:
            case 1:
            case 2:
                missingUseCase = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                if (videoCapture) {
                    missingUseCase = null;
                }
                break;

            case 3:
                missingUseCase = UseCaseType.IMAGE_CAPTURE.toString();
                if (imageCaptureUseCase) {
                    missingUseCase = null;
                }
                break;

            // Any other ordinal goes to the unreachable helper; if that returns, no error is
            // produced.
            default:
                errors.Unreachable.fail();
                missingUseCase = null;
                break;
        }
        if (missingUseCase != null) {
            return new UseCaseMissingError(missingUseCase, feature);
        }
        return null;
    }

    /**
     * Fixed single-event answers: one event time, at 0; getNextEventTimeIndex gives 0 for a
     * negative time and -1 otherwise, so -5 gives 0 and 0 gives -1.
     */
    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public Object handleCorruption(CorruptionException exception) {
        // The delegate function decides the replacement value, and its result is returned as it
        // is.
        return ((UnaryFunction) this.delegate).invoke(exception);
    }

    @Override
    public DataFlow getData() {
        return ((Store) this.delegate).getData();
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            // The recording must exist; if it was already finalized, the error is ignored, so it
            // is not finalized a second time.
            case 1:
                Recorder recorder =
                        (Recorder) this.delegate;

                Checks.checkState(
                        "In-progress recording shouldn't be null",
                        recorder.inProgressRecording != null);

                if (recorder.inProgressRecording.alreadyFinalized) {
                    break;
                }

                Logger.debug(
                        "Recorder",
                        "Encodings end with error: " + th);

                // Finalizes with 8 when no pending error was stored and with 6 when one was.
                recorder.finalizeRecording(
                        recorder.pendingError == null ? 8 : 6);
                break;

            case 3:
                // Passes the failure on to the waiting completer.
                FutureCompleters.completeExceptionally(th, (Completer) this.delegate);
                break;

            // Default kind: the delegate is an image, which is closed on failure.
            default:
                ((CloseableImage) this.delegate).close();
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1: {
                // The encodings list is not read; the recording is finalized with the status
                // already stored in pendingStatus.
                List encodings = (List) obj;
                Logger.debug(
                        "Recorder",
                        "Encodings end successfully.");

                Recorder recorder =
                        (Recorder) this.delegate;
                recorder.finalizeRecording(
                        recorder.pendingStatus);
                break;
            }

            case 3: {
                Void ignored = (Void) obj;
                // Success completes the completer with null.
                FutureCompleters.complete(null, (Completer) this.delegate);
                break;
            }

            // The default kind ignores success.
            default: {
                Void ignored = (Void) obj;
                break;
            }
        }
    }

    @Override
    public long getEventTime(int index) {
        return 0L;
    }

    @Override
    public Object updateData(
            Function2 function2,
            ContinuationHandle continuation) {

        // Wraps the two-argument transform as a suspend function and forwards it, with the
        // caller's continuation, to the delegate store.
        return ((Store) this.delegate).updateData(
                new SuspendFunctionAdapter(function2, null, 0),
                continuation);
    }

    @Override
    public List getCues(long timeUs) {
        // Returns the delegate list whatever time is passed.
        return (List) this.delegate;
    }
}
