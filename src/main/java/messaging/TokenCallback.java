package messaging;

import android.os.Bundle;

import async.tasks.PendingTask;
import async.tasks.TaskContinuation;

import java.io.IOException;

/** Kind 2 reads the messaging token out of the reply Bundle of a token call; other kinds pass the result on. */
public final class TokenCallback implements TaskContinuation {
    public final String installationId;
    public final int kind;

    public TokenCallback(String installationId, int kind) {
        this.installationId = installationId;
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // A failed call fails the chain with its exception (getResult rethrows it wrapped).
        final Object result = task.getResult();
        if (kind != 2) {
            return result;
        }
        final Bundle reply = (Bundle) result;
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        final String token = reply.getString("registration_id");
        if (token != null) {
            return token;
        }
        final String error = reply.getString("error");
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
