// Stand-in for Firebase Messaging class FirebaseMessaging: startSyncIfNecessary() starts the token sync once.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final Runnable sync;
    public boolean syncStarted;

    public FirebaseMessaging(Runnable sync) {
        this.sync = sync;
    }

    // Starts the token sync unless it has already started.
    public synchronized void startSyncIfNecessary() {
        if (!syncStarted) {
            syncStarted = true;
            sync.run();
        }
    }
}
