/*
 * Holds the scheduled executor shared by the session-opening steps that need delays or timeouts.
 */
package camera.session;

import java.util.concurrent.ScheduledExecutorService;

/** Opens capture sessions; its scheduled executor times their steps. */
public final class SessionOpener {
    public final ScheduledExecutorService scheduledExecutor;

    public SessionOpener(ScheduledExecutorService scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }
}
