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
    public static void a(NdkScopeObserver observer) {
        observer.user = null;
    }

    public static void b(NdkScopeObserver observer, User user) {
        observer.user = user;
    }

    public static void e(NdkScopeObserver observer, Breadcrumb breadcrumb) {
        observer.breadcrumbs.add(breadcrumb);
    }

    public static void f(NdkScopeObserver observer, SpanContext trace) {
        observer.trace = trace;
    }
}
