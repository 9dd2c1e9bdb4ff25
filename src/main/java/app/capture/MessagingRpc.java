/*
 * Bundles the app, the API client and the installations service that a token request needs,
 * together with a network executor of its own.
 */
package app.capture;

import api.client.ApiClient;

import installations.InstallationsApi;

import platform.app.AppInstance;

import threads.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** What a token request needs: the app, the messaging API client and the installations service. */
public final class MessagingRpc {
    public final AppInstance app;
    public final ApiClient apiClient;
    public final InstallationsApi installations;
    /** The one network thread that every token request of this client runs its messaging call on. */
    public final ExecutorService networkExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));

    public MessagingRpc(AppInstance app, ApiClient apiClient, InstallationsApi installations) {
        this.app = app;
        this.apiClient = apiClient;
        this.installations = installations;
    }
}
