// Stand-in for the Firebase Cloud Messaging service base class, which is not served here: a plain
// android.app.Service with the two callbacks subclasses override. Nothing delivers messages to it
// on its own; a test or host calls onMessageReceived / onNewToken directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    /** Called for each incoming message. Does nothing by default. */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /** Called when the registration token changes. Does nothing by default. */
    public void onNewToken(@NonNull String token) {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
