// Stand-in for the Firebase Cloud Messaging client, which is not served here: topic subscriptions
// are only logged with Log.d and kept in an in-memory set; nothing is sent to a server.
package com.google.firebase.messaging;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";

    private static FirebaseMessaging instance;
    private static final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(@NonNull String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        Log.d(TAG, "subscribeToTopic: " + topic);
    }

    public void unsubscribeFromTopic(@NonNull String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        Log.d(TAG, "unsubscribeFromTopic: " + topic);
    }

    /** The topics currently subscribed to (a snapshot). */
    @NonNull
    public static Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
