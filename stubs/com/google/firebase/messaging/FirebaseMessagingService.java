// Stand-in for Firebase Messaging class FirebaseMessagingService: records each intent whose handling has finished.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessagingService {
    public final List<Intent> finished = new ArrayList<>();

    /** The handling of intent is done. */
    public synchronized void finishTask(Intent intent) {
        finished.add(intent);
    }
}
