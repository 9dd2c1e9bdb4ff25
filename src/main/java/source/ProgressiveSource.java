/*
 * Tracks preparation of a progressive source and tells its listener once, as soon as a seek map is
 * present. The other fields hold stream details recorded while loading.
 */
package source;

import extract.SeekMap;

import media.util.MediaUtil;

/** A media source read from start to end; its seek map arrives from the extractor. */
public final class ProgressiveSource {

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);

        void onPrepared(ProgressiveSource source);
    }

    public final Listener listener;
    /** Stream (ICY) headers, when the server sent them. */
    public Object streamHeaders;
    /** The stream length in bytes, -1 when unknown. */
    public long length = -1;
    public SeekMap seekMap;
    public long durationUs = MediaUtil.TIME_UNSET;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;

    public ProgressiveSource(Listener listener) {
        this.listener = listener;
    }

    public void maybeFinishPrepare() {
        // Does nothing until a seekMap has been set.
        if (prepared || seekMap == null) {
            return;
        }
        // Set before the listener call, so the listener hears of preparation at most once, even if
        // this method runs again or the listener calls back into it.
        prepared = true;
        listener.onPrepared(this);
    }
}
