/*
 * Pairs an intent with a completion task created for that item.
 */
package messaging;

import android.content.Intent;

import tasks.CompletableTask;

/** An intent being processed and the task that completes when it is done. */
public final class WorkItem {
    public final Intent intent;
    /**
     * Each item gets its own task, so completing one never affects another.
     */
    public final CompletableTask completion = new CompletableTask();

    public WorkItem(Intent intent) {
        this.intent = intent;
    }
}
