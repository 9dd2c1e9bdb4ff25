// Stand-in for Sentry Android class AnrProfileManager: the profile store of ANR profiling, closed once.
package io.sentry.android.core.anr;

import java.io.Closeable;

public class AnrProfileManager implements Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
