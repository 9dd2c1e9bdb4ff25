/*
 * Runs each call's operation on the executor and reports its outcome through a ResultTask that is
 * returned at once.
 */
package api.client;

import api.calls.CallBuilder;

import async.tasks.ResultTask;

import java.util.concurrent.Executor;

/** Runs API calls on its executor; each call's task gets the operation's value or exception. */
public class ApiClient {
    public final Executor executor;

    public ApiClient(Executor executor) {
        this.executor = executor;
    }

    // callType 0 reads and 1 writes; both run the same way here.
    public ResultTask doCall(int callType, CallBuilder.Call call) {
        final ResultTask task = new ResultTask();
        executor.execute(() -> {
            try {
                task.setResult(call.operation().call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
