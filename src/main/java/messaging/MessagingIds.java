/*
 * Derives an app's messaging sender id from its options.
 */
package messaging;

import platform.app.AppInstance;
import platform.app.AppOptions;

public final class MessagingIds {
    private MessagingIds() {
    }

    /** The sender id from the options, else the project number in an app id "1:<number>:android:<hash>". */
    public static String getSenderId(AppInstance app) {
        // Throws IllegalStateException for a deleted app before any option is read.
        app.checkNotDeleted();
        final AppOptions options = app.options;
        if (options.senderId != null) {
            return options.senderId;
        }
        final String[] parts = options.appId.split(":");
        // For "1:1234:android:ab" the split gives four parts and returns "1234"; "abc" or
        // "1::android" gives null.
        return parts.length >= 2 && !parts[1].isEmpty() ? parts[1] : null;
    }
}
