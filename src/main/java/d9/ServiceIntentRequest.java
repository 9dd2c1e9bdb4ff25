/*
 * Pairs an intent for the messaging service with a Completion made fresh for each request; finish
 * passes its value straight to setResult of CompletableTask.
 */
package d9;

import android.content.Intent;

import tasks.CompletableTask;

/** An intent handed to the messaging service and the completion finished when it is done. */
public final class ServiceIntentRequest {
    /** Finishes the request; finish(value) sets the result once. */
    public static final class Completion extends CompletableTask {
        public void finish(Object value) {
            setResult(value);
        }
    }

    public final Intent intent;
    public final Completion completion = new Completion();

    public ServiceIntentRequest(Intent intent) {
        this.intent = intent;
    }
}
