/*
 * An immutable value object carrying the identifiers and credentials for one token request.
 */
package messaging.api;

/** A request for a messaging token for one installation of an app. */
public final class TokenRequest {
    /**
     * Combined with installationId to form the key that MessagingApiClient stores tokens under.
     */
    public final String senderId;
    public final String apiKey;
    public final String appId;
    public final String installationId;
    /**
     * MessagingApiClient answers with an error when this is null or empty, before any token is
     * made.
     */
    public final String installationToken;

    public TokenRequest(String senderId, String apiKey, String appId, String installationId, String installationToken) {
        this.senderId = senderId;
        this.apiKey = apiKey;
        this.appId = appId;
        this.installationId = installationId;
        this.installationToken = installationToken;
    }
}
