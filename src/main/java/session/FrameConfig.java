/*
 * Adds nothing of its own and passes size, format and the external flag straight to the
 * camera.core constructor.
 */
package session;

import android.util.Size;

/** The recorder's video frame request; the same request type as camera.core.FrameConfig. */
public class FrameConfig extends camera.core.FrameConfig {
    public FrameConfig(Size size, Format format, boolean external) {
        super(size, format, external);
    }
}
