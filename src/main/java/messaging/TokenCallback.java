/*
 * A continuation that turns a token call's Bundle reply into the token string, or into an
 * IOException carrying the service's error code.
 */
package messaging;

import android.os.Bundle;

import async.tasks.PendingTask;
import async.tasks.TaskContinuation;

import java.io.IOException;

/** Reads the messaging token out of the reply Bundle of a token call. */
public final class TokenCallback implements TaskContinuation {

    public TokenCallback(String installationId, int kind) {
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // A failed call fails the chain with its exception (getResult rethrows it wrapped).
        final Bundle reply = (Bundle) task.getResult();
        // A null reply is treated as the service being unavailable.
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        final String token = reply.getString("registration_id");
        if (token != null) {
            // A token wins even if the reply also carries an error.
            return token;
        }
        final String error = reply.getString("error");
        // MessagingApiClient's "AUTHENTICATION_FAILED" arrives here as the IOException message; a
        // reply with neither key falls back to SERVICE_NOT_AVAILABLE.
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
