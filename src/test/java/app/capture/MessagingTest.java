/*
 * Robolectric tests for the messaging and transport code reached through ActionDispatcher,
 * CallbackAdapter, DispatchTask and TaskRunner. They cover event-store deletes and batching,
 * dropped-event counters, token RPCs, completion routing, platform-derived agent values and small
 * executors. open builds a fresh SQLiteEventStore before every test and close shuts its schema
 * afterwards, so rows never carry over between tests. The helpers put, count, rpc and create build
 * the fixtures and queries the tests share.
 */
package app.capture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ApplicationInfo;
import android.database.DatabaseUtils;
import android.os.Looper;
import app.telemetry.*;
import async.tasks.ResultTask;
import camera.core.TaskUtil;
import camera.session.ComponentContext;
import com.google.firebase.messaging.*;
import common.*;
import components.ComponentSpec;
import d9.ServiceIntentRequest;
import installations.InstallationsClient;
import io.sentry.android.replay.capture.ErrorHelpers;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import media.util.PendingFlag;
import messaging.*;
import messaging.client.MessagingApiClient;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import outcome.TaskCompletion;
import platform.app.*;
import providers.LazyProvider;
import transport.EventStoreSchema;
import transport.persistence.*;
import transport.priority.Priority;
import transport.runtime.*;
import transport.scheduling.Uploader;
import workaround.FeatureGroupResolver;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SQLiteEventStore store;

    @Before
    public void open() {
        // Kind 0 of FeatureGroupResolver, fed a lazily supplied application context, yields the
        // event-store schema that backs the store.
        store = new SQLiteEventStore((EventStoreSchema) new FeatureGroupResolver(0, new LazyProvider(() -> app)).get(), new EventStoreConfig(3));
    }

    @After
    public void close() {
        // Closing the schema releases the database opened in open, so the next test starts from a
        // new store.
        store.schema.close();
    }

    /**
     * Persists one event under backend "b" and returns its row id. With no strings the metadata
     * map is empty. Otherwise the first two strings form the only metadata entry, and any further
     * strings are ignored.
     */
    private long put(Priority priority, String... meta) {
        Map<String, String> m = meta.length == 0 ? Map.of() : Map.of(meta[0], meta[1]);
        return store.persist(new TransportContext("b", null, priority), new EventInternal("t", new byte[1], 1, 2, null, m));
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(store.getDatabase(), table);
    }

    private MessagingRpc rpc() {
        // Runnable::run as the API client's executor makes its calls run on the calling thread.
        return new MessagingRpc(new AppInstance("a", new AppOptions("1:42:android:f", "key", null)), new MessagingApiClient(Runnable::run), new InstallationsClient());
    }

    /**
     * Kind 7 builds a component named "n" from the context. The result reads "n/" followed by a
     * platform value that the ErrorHelpers variant selects.
     */
    private String create(Context context, int variant) {
        return new ActionDispatcher(7, "n", new ErrorHelpers(variant)).create(new ComponentContext().add(Context.class, context)).toString();
    }

    @Test
    public void deleteRemovesEventsWithMetadata() {
        assertEquals("com.google.android.datatransport.events", store.schema.getDatabaseName());
        long id = put(Priority.DEFAULT, "k", "v");
        put(Priority.DEFAULT);
        // Kind 22 deletes the listed ids. The event with metadata must be gone together with its
        // metadata rows, while the second event stays, which leaves 1 event and 0 metadata rows.
        new ActionDispatcher(22, new Uploader(store, null), List.of(id)).execute();
        assertEquals(1, count("events"));
        assertEquals(0, count("event_metadata"));
    }

    @Test
    public void emptyIdListTouchesNoStore() {
        // An empty id list must return null without reaching the store. The store is null here, so
        // any access to it would throw.
        assertNull(new ActionDispatcher(22, new Uploader(null, null), List.of()).execute());
    }

    @Test
    public void droppedCountsAddUp() {
        // A mutable map is used because the dispatcher receives it as its own argument. Each
        // execute adds 3 to the count for source "src" with reason 5. Two runs leave 3 + 3 = 6, so
        // the counts accumulate instead of overwriting.
        ActionDispatcher record = new ActionDispatcher(0, new Uploader(null, store), new HashMap<>(Map.of("src", 3)));
        record.execute();
        record.execute();
        assertEquals(6, DatabaseUtils.longForQuery(store.getDatabase(), "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'src' AND reason = 5", null));
    }

    @Test
    public void batchIsFilledFromOtherPrioritiesWithMetadata() {
        long low = put(Priority.VERY_LOW, "a", "1");
        long def = put(Priority.DEFAULT);
        long low2 = put(Priority.VERY_LOW);
        put(Priority.HIGHEST);
        // Asking for DEFAULT returns the DEFAULT event first. The batch is then filled with
        // VERY_LOW events in insertion order, and the HIGHEST event is left out. Filled events
        // keep their own metadata and their own priority.
        List<PersistedEvent> batch = (List<PersistedEvent>) new ActionDispatcher(0, store, new TransportContext("b", null, Priority.DEFAULT)).runInDatabase(store.getDatabase());
        assertEquals(List.of(def, low, low2), batch.stream().map(e -> e.id).toList());
        assertEquals(Map.of("a", "1"), batch.get(1).event.metadata);
        assertEquals(Priority.VERY_LOW, batch.get(1).transportContext.priority);
    }

    @Test
    public void finishedRequestLeavesDeduplicator() throws Exception {
        RequestDeduplicator dedup = new RequestDeduplicator();
        dedup.pendingRequests.put("k", "call");
        ResultTask task = new ResultTask();
        // then must pass the task back unchanged and remove "k" from the pending requests, so a
        // later call with the same key is not deduplicated against a finished one.
        assertSame(task, new ActionDispatcher(0, dedup, "k").then(task));
        assertTrue(dedup.pendingRequests.isEmpty());
    }

    @Test
    public void messagingTokenFollowsInstallationsToken() throws Exception {
        // Kind 4 turns the installations token "iid" into a messaging token with the prefix
        // "iid:". The common pool runs the work, so await allows up to 5000 ms.
        ResultTask token = (ResultTask) new ActionDispatcher(4, rpc(), ForkJoinPool.commonPool()).then(TaskUtil.forResult("iid"));
        assertTrue(((String) token.await(5000)).startsWith("iid:"));
    }

    @Test
    public void failedTaskWithoutExceptionIsUnexpectedError() throws Exception {
        ResultTask failed = new ResultTask();
        // A cancelled task carries no exception. Kinds 4 and 5 must both turn it into an
        // ExecutionException whose cause reads "Unexpected Error".
        failed.cancel();
        for (int kind : new int[] {4, 5}) {
            Exception e = ((ResultTask) new ActionDispatcher(kind, rpc(), null).then(failed)).getException();
            assertTrue(e instanceof ExecutionException);
            assertEquals("Unexpected Error", e.getCause().getMessage());
        }
    }

    @Test
    public void completionsReachTheirTargets() {
        Intent intent = new Intent("x");
        FirebaseMessagingService service = new FirebaseMessagingService();
        new ActionDispatcher(0, service, intent).onComplete(null);
        assertEquals(List.of(intent), service.finished);
        // The intent is registered first, so that once kind 13 has completed it, a second complete
        // returns false.
        IntentHandler.start(intent);
        new CallbackAdapter(13, intent).onComplete(null);
        assertFalse(IntentHandler.complete(intent));
        WorkItem item = new WorkItem(intent);
        new CallbackAdapter(14, item).onComplete(null);
        assertTrue(item.completion.isSuccessful());
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        // A one-hour delay ensures the task cannot have run before the kind 0 completion cancels
        // it. shutdown then stops the timer thread.
        ScheduledFuture<?> future = timer.schedule(() -> {}, 1, TimeUnit.HOURS);
        new CallbackAdapter(0, future).onComplete(null);
        assertTrue(future.isCancelled());
        timer.shutdown();
    }

    @Test
    public void platformValuesAndTracedFactory() {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "my store/1");
        app.getApplicationInfo().minSdkVersion = 21;
        app.getApplicationInfo().targetSdkVersion = 33;
        // Each variant picks one platform value. 14 gives the watch form factor, 13 the min SDK
        // (21), 12 the target SDK (33) and 0 the installer name. Spaces and slashes become
        // underscores, so "my store/1" reads "my_store_1".
        assertEquals("n/watch", create(app, 14));
        assertEquals("n/21", create(app, 13));
        assertEquals("n/33", create(app, 12));
        assertEquals("n/my_store_1", create(app, 0));
        // With "trace" the dispatcher returns whatever the spec's factory makes, unchanged. A null
        // context is accepted here because this factory ignores it.
        assertEquals("made", new ActionDispatcher(0, "trace", new ComponentSpec(c -> "made")).create(null));
    }

    @Test
    public void missingApplicationInfoGivesEmptyVersion() {
        Context noInfo = new ContextWrapper(app) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return null;
            }
        };
        // When getApplicationInfo returns null, the min-SDK variant yields an empty value rather
        // than throwing, which gives "n/".
        assertEquals("n/", create(noInfo, 13));
    }

    @Test
    public void completeClearsFlagBeforeAction() {
        PendingFlag flag = new PendingFlag();
        flag.pending = true;
        List<Object> seen = new ArrayList<>();
        Outcome outcome = new Outcome("v", null);
        // The consumer records the outcome only if the flag is already false when it runs. seen
        // holding the outcome therefore shows that complete clears the flag before it invokes the
        // action.
        new ActionDispatcher(0, flag, new TaskAction(0, (Consumer<Outcome>) o -> seen.add(flag.pending ? null : o))).complete(outcome);
        assertEquals(List.of(outcome), seen);
    }

    @Test
    public void dispatchHandsOnIntentAndTaskResult() {
        Intent intent = new Intent("x");
        List<Intent> handled = new ArrayList<>();
        new DispatchTask(24, (IntentHandler) handled::add, intent).run();
        assertEquals(List.of(intent), handled);
        TaskCompletion ok = new TaskCompletion(), bad = new TaskCompletion();
        // Kind 25 completes the TaskCompletion with the callable's result. If the callable throws,
        // the completion's task ends exceptionally instead.
        new DispatchTask(25, (handlers.ResultCallable) () -> "v", ok).run();
        new DispatchTask(25, (handlers.ResultCallable) () -> { throw new IOException(); }, bad).run();
        assertEquals("v", ok.task.join());
        assertTrue(bad.task.isCompletedExceptionally());
    }

    @Test
    public void messagingRunnersSaveTimeOutAndSerialize() {
        SharedPreferences prefs = app.getSharedPreferences("q", Context.MODE_PRIVATE);
        SharedPreferencesQueue queue = new SharedPreferencesQueue(prefs, "k", ",");
        queue.items.add("a");
        queue.items.add("b");
        new TaskRunner(13, queue).run();
        // Kind 13 writes the queue to preferences with every item followed by the separator, so
        // ["a", "b"] with "," is stored as "a,b,".
        assertEquals("a,b,", prefs.getString("k", null));
        ServiceIntentRequest request = new ServiceIntentRequest(new Intent("x"));
        new TaskRunner(14, request).run();
        assertTrue(request.completion.isComplete());
        List<Runnable> runners = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        fa.SerialExecutor serial = new fa.SerialExecutor(runners::add);
        serial.execute(() -> ran.add("1"));
        serial.execute(() -> ran.add("2"));
        // After only the first runner has run, ran holds "1" alone. Each task therefore runs only
        // when its own runner is called, in submission order.
        runners.get(0).run();
        assertEquals(List.of("1"), ran);
        runners.get(1).run();
        assertEquals(List.of("1", "2"), ran);
    }

    @Test
    public void readySubscriberStartsSyncOnce() {
        int[] syncs = {0};
        SubscriberState state = new SubscriberState(new FirebaseMessaging(() -> syncs[0]++), false);
        Runnable runner = new app.camera.TaskRunner(4, Map.entry(new SubscriberKey(state), "v"));
        runner.run();
        // The first run, with auto-init off, must not sync. Once it is enabled, two further runs
        // still start only one sync, which leaves the counter at 1.
        state.autoInitEnabled = true;
        runner.run();
        runner.run();
        assertEquals(1, syncs[0]);
    }

    @Test
    public void telemetryFeaturesAndMainLooperHandler() {
        assertEquals("[CLIENT_TELEMETRY(1), CLIENT_NOTIFICATION_TELEMETRY(1)]", Arrays.toString(TelemetryClientTypes.allTelemetryTypes));
        List<Integer> got = new ArrayList<>();
        // Both messages go to the main looper and run only on idle, in the order they were queued:
        // the posted runnable gives 1, then the handler callback gives message 2.
        new MainLooperHandler(Looper.getMainLooper(), 3).post(() -> got.add(1));
        new MainLooperHandler(Looper.getMainLooper(), m -> got.add(m.what)).sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), got);
    }
}
