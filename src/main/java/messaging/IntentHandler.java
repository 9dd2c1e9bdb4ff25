/*
 * Tracks intents by identity while they are being processed; a handler calls start before the work
 * and complete after it.
 */
package messaging;

import android.content.Intent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Handles a delivered intent (the caller supplies handle). Intents being worked on are kept from
 * start until complete, so a finished intent is released exactly once.
 */
public interface IntentHandler {
    /**
     * Identity-based and synchronized: two equal Intent objects are separate entries, and threads
     * may add and remove at the same time.
     */
    Set<Intent> IN_FLIGHT = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    void handle(Intent intent);

    static void start(Intent intent) {
        IN_FLIGHT.add(intent);
    }

    /** Returns whether the intent was still in flight. */
    static boolean complete(Intent intent) {
        // True only for the first complete after a start: start(i) then complete(i) gives true,
        // and a second complete(i) gives false.
        return IN_FLIGHT.remove(intent);
    }
}
