/*
 * Merges other LiveData into this one. sources maps each source to a forwarding Source, and the
 * lifecycle callbacks plug or unplug all of them as this value gains or loses active observers.
 */
package merge;

import androidx.lifecycle.Source;
import androidx.lifecycle.MutableLiveData;
import collections.LinkedSourceMap;
import collections.SourceEntry;

/** A live value fed by other live values; it follows its sources only while it is observed. */
public class SourceMerger extends MutableLiveData {
    /** Each source live value mapped to its forwarding observer (Source). */
    public final LinkedSourceMap sources = new LinkedSourceMap();

    /**
     * LiveData calls this when the number of active observers goes from zero to one.
     */
    @Override
    protected void onActive() {
        // Walks the linked entries from head, in map order, until next is null.
        for (SourceEntry entry = sources.head; entry != null; entry = entry.next) {
            ((Source) entry.value).plug();
        }
    }

    /**
     * Called when the last active observer goes away, so the sources stop feeding a value that
     * nobody observes.
     */
    @Override
    protected void onInactive() {
        for (SourceEntry entry = sources.head; entry != null; entry = entry.next) {
            ((Source) entry.value).unplug();
        }
    }
}
