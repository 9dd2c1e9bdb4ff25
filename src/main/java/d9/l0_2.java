package d9;

import android.content.Intent;

import tasks.CompletableTask;

/** An intent handed to the messaging service and the completion finished when it is done. */
public final class l0_2 {
    /** Finishes the request; d(value) sets the result once. */
    public static final class Completion extends CompletableTask {
        public void d(Object value) {
            setResult(value);
        }
    }

    public final Intent a;
    public final Completion b = new Completion();

    public l0_2(Intent intent) {
        this.a = intent;
    }
}
