// Stand-in for Sentry Android class AnrProfilingIntegration: takes a profile manager and closes it on stop.
package io.sentry.android.core.anr;

public class AnrProfilingIntegration {
    public AnrProfileManager profileManager;

    // Stops profiling: the current manager is closed and dropped.
    public static void stopProfiling(AnrProfilingIntegration integration) {
        AnrProfileManager manager = integration.profileManager;
        integration.profileManager = null;
        if (manager != null) {
            manager.close();
        }
    }

    public static void setProfileManager(AnrProfilingIntegration integration, AnrProfileManager manager) {
        integration.profileManager = manager;
    }
}
