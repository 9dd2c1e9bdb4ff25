/*
 * Immutable app identifiers.
 */
package platform.app;

/** An app's ids: app id, API key and, when set, the messaging sender id. */
public final class AppOptions {
    public final String appId;
    public final String apiKey;
    /**
     * May be null; MessagingIds then takes the second part of appId instead.
     */
    public final String senderId;

    public AppOptions(String appId, String apiKey, String senderId) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.senderId = senderId;
    }
}
