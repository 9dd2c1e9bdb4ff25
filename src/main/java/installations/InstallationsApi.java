/*
 * A single call that returns a task for the auth token.
 */
package installations;

import async.tasks.ResultTask;

/** Hands out the installation's auth token; the task's result is an InstallationToken. */
public interface InstallationsApi {
    ResultTask getToken();
}
