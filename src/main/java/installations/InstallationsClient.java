/*
 * Creates a random UUID token on the first getToken call and keeps it; the method is synchronized,
 * so racing first calls still make one token, and every call returns a task for that same token.
 */
package installations;

import async.tasks.ResultTask;

import camera.core.TaskUtil;

import java.util.UUID;

/**
 * Stand-in for Firebase's installations server: issues the installation's auth token locally,
 * once, and returns the same one afterwards.
 */
public final class InstallationsClient implements InstallationsApi {
    private InstallationToken token;

    @Override
    public synchronized ResultTask getToken() {
        if (token == null) {
            token = new InstallationToken(UUID.randomUUID().toString());
        }
        return TaskUtil.forResult(token);
    }
}
