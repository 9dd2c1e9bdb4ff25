// Stand-in for Sentry replay class BufferCaptureStrategy: buffered segment files and the replay id it sets on a scope.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BufferCaptureStrategy {
    public SentryId currentReplayId = new SentryId();
    public final List<File> bufferedSegments = new ArrayList<>();

    // Drops a buffered segment and deletes its file.
    public static void deleteSegment(File file, BufferCaptureStrategy strategy) {
        strategy.bufferedSegments.remove(file);
        file.delete();
    }

    public static void setScopeReplayId(BufferCaptureStrategy strategy, IScope scope) {
        scope.setReplayId(strategy.currentReplayId);
    }
}
