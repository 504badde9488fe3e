// Stand-in for the Firebase Crashlytics SDK, which is not served here: logs recorded exceptions
// with Log.d and keeps them in memory instead of reporting them.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;
    private static final List<Throwable> recorded = new ArrayList<>();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.d(TAG, "collection enabled: " + enabled);
    }

    public void recordException(@NonNull Throwable throwable) {
        synchronized (recorded) {
            recorded.add(throwable);
        }
        Log.d(TAG, "recordException (collection " + (collectionEnabled ? "enabled" : "disabled") + ")",
                throwable);
    }

    /** The exceptions recorded so far, oldest first (a snapshot). */
    @NonNull
    public static List<Throwable> getRecordedExceptions() {
        synchronized (recorded) {
            return Collections.unmodifiableList(new ArrayList<>(recorded));
        }
    }

    /** Forgets the exceptions recorded so far. */
    public static void clearRecordedExceptions() {
        synchronized (recorded) {
            recorded.clear();
        }
    }
}
