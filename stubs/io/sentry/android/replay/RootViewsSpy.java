// Stand-in for Sentry replay class RootViewsSpy: its companion installs the spy.
package io.sentry.android.replay;

public class RootViewsSpy {
    public boolean installed;

    public static final class Companion {
        private Companion() {
        }

        // Static, so the callers may call it through a null Companion reference.
        public static void install(RootViewsSpy spy) {
            spy.installed = true;
        }
    }
}
