// Stand-in for Sentry NDK class NdkScopeObserver: mirrors user, breadcrumbs and trace to the native scope (held here).
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.List;

public class NdkScopeObserver {
    public User user;
    public SpanContext trace;
    public final List<Breadcrumb> breadcrumbs = new ArrayList<>();

    // Removes the user.
    public static void removeUser(NdkScopeObserver observer) {
        observer.user = null;
    }

    public static void setUser(NdkScopeObserver observer, User user) {
        observer.user = user;
    }

    public static void addBreadcrumb(NdkScopeObserver observer, Breadcrumb breadcrumb) {
        observer.breadcrumbs.add(breadcrumb);
    }

    public static void setTrace(NdkScopeObserver observer, SpanContext trace) {
        observer.trace = trace;
    }
}
