/*
 * Holds the queue items in memory, along with the preferences, key and separator used to save
 * them.
 */
package app.capture;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A string queue kept in SharedPreferences under key, items joined by separator (TaskRunner 13 saves it). */
public final class SharedPreferencesQueue {
    public final SharedPreferences sharedPreferences;
    public final String key;
    public final String separator;
    /**
     * ArrayDeque rejects null items, and this deque has no synchronization of its own.
     */
    public final ArrayDeque<String> items = new ArrayDeque<>();

    public SharedPreferencesQueue(SharedPreferences preferences, String key, String separator) {
        this.sharedPreferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
