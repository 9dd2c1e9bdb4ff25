/*
 * Answers token requests in memory. A request that carries an installation token gets the token
 * stored for its sender and installation, which is created on first use. The reply Bundle uses the
 * keys that TokenCallback reads.
 */
package messaging.client;

import android.os.Bundle;

import api.client.ApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import messaging.api.TokenRequest;

/**
 * Stand-in for Firebase's messaging server. Answers token requests locally, without a network:
 * one token per sender and installation, the same on each request. The reply Bundle carries it
 * under "registration_id", or an "error".
 */
public final class MessagingApiClient extends ApiClient {
    /**
     * Lives as long as this client; keys have the form "senderId|installationId".
     */
    private final Map<String, String> tokens = new HashMap<>();

    public MessagingApiClient(Executor executor) {
        super(executor);
    }

    public Bundle requestToken(TokenRequest request) {
        final Bundle reply = new Bundle();
        // Checked before the map is touched, so a failed request never creates a token.
        if (request.installationToken == null || request.installationToken.isEmpty()) {
            reply.putString("error", "AUTHENTICATION_FAILED");
            return reply;
        }
        final String token;
        // HashMap is not thread-safe, so lookups and inserts share its lock.
        synchronized (tokens) {
            // Sender "s" and installation "i" give the key "s|i" and a token of "i:" plus 32 hex
            // digits; later requests for the same pair get the same token.
            token = tokens.computeIfAbsent(request.senderId + "|" + request.installationId,
                    key -> request.installationId + ":" + UUID.randomUUID().toString().replace("-", ""));
        }
        reply.putString("registration_id", token);
        return reply;
    }
}
