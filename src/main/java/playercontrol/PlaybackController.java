/*
 * Keeps the handle of the player whose renderer events it receives; the handle cannot change after
 * construction.
 */
package playercontrol;

import playback.PlayerHandle;

/** Receives the renderers' events for one player. */
public final class PlaybackController {
    public final PlayerHandle handle;

    public PlaybackController(PlayerHandle handle) {
        this.handle = handle;
    }
}
