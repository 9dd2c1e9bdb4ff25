// Stand-in for Sentry class PersistingScopeObserver: keeps the last value of each scope field it is told about.
package io.sentry.cache;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PersistingScopeObserver {
    public SentryId replayId;
    public Contexts contexts;
    public String transaction;
    public User user;
    public SentryLevel level;
    public Request request;
    public Collection<String> fingerprint;
    public final List<Breadcrumb> breadcrumbs = new ArrayList<>();

    public static void setUser(PersistingScopeObserver observer, User user) {
        observer.user = user;
    }

    public static void setFingerprint(PersistingScopeObserver observer, Collection<String> fingerprint) {
        observer.fingerprint = fingerprint;
    }

    public static void setReplayId(PersistingScopeObserver observer, SentryId replayId) {
        observer.replayId = replayId;
    }

    public static void setTransaction(PersistingScopeObserver observer, String transaction) {
        observer.transaction = transaction;
    }

    public static void setRequest(PersistingScopeObserver observer, Request request) {
        observer.request = request;
    }

    public static void setLevel(PersistingScopeObserver observer, SentryLevel level) {
        observer.level = level;
    }

    // Runs a queued store task.
    public static void runStoreTask(PersistingScopeObserver observer, Runnable task) {
        // Runs at once on the caller's thread; the Sentry observer submits store tasks to the SDK
        // executor, which writes each value to a cache file.
        task.run();
    }

    public static void setContexts(PersistingScopeObserver observer, Contexts contexts) {
        observer.contexts = contexts;
    }

    public static void addBreadcrumb(PersistingScopeObserver observer, Breadcrumb breadcrumb) {
        observer.breadcrumbs.add(breadcrumb);
    }
}
