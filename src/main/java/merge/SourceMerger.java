package merge;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import collections.LinkedSourceMap;
import collections.SourceEntry;

/** A live value fed by other live values; it follows its sources only while it is observed. */
public class SourceMerger extends c0_2 {
    /** Each source live value mapped to its forwarding observer (b0_2). */
    public final LinkedSourceMap sources = new LinkedSourceMap();

    @Override
    protected void onActive() {
        for (SourceEntry entry = sources.head; entry != null; entry = entry.next) {
            ((b0_2) entry.value).plug();
        }
    }

    @Override
    protected void onInactive() {
        for (SourceEntry entry = sources.head; entry != null; entry = entry.next) {
            ((b0_2) entry.value).unplug();
        }
    }
}
