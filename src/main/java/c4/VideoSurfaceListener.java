/*
 * Holds the Output it was built with; Output accepts any object as the surface, with no type
 * check.
 */
package c4;

/** A video surface listener: output is the player output that gets the surface. */
public final class VideoSurfaceListener {
    public interface Output {
        void setVideoSurface(Object surface);
    }

    public final Output output;

    public VideoSurfaceListener(Output output) {
        this.output = output;
    }
}
