/*
 * Holds a captured image's fields and runs its close action at most once.
 */
package imaging;

/** A captured image: its size, format, time and bytes. close() frees it once. */
public class ImageProxy implements AutoCloseable {
    public final int width;
    public final int height;
    public final int format;
    public final long timestampNs;
    /** The encoded (e.g. JPEG) bytes, or null when the image has none. */
    public final byte[] data;
    /** Run once when the image is closed, e.g. by the reader that handed it out. */
    public Runnable onClose;
    public boolean closed;

    public ImageProxy(int width, int height, int format, long timestampNs, byte[] data) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.timestampNs = timestampNs;
        this.data = data;
    }

    @Override
    public synchronized void close() {
        // The flag is checked under the lock, so of two racing close calls only the first runs
        // onClose and later ones return at once.
        if (closed) {
            return;
        }
        closed = true;
        // onClose may be left null, in which case closing only sets the flag; it is read at close
        // time, so it can be set any time before.
        if (onClose != null) {
            onClose.run();
        }
    }
}
