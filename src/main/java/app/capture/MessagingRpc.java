package app.capture;

import api.client.ApiClient;

import installations.InstallationsApi;

import platform.app.AppInstance;

/** What a token request needs: the app, the messaging API client and the installations service. */
public final class MessagingRpc {
    public final AppInstance app;
    public final ApiClient apiClient;
    public final InstallationsApi installations;

    public MessagingRpc(AppInstance app, ApiClient apiClient, InstallationsApi installations) {
        this.app = app;
        this.apiClient = apiClient;
        this.installations = installations;
    }
}
