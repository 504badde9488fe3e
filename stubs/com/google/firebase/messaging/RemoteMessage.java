// Stand-in for the Firebase Cloud Messaging message class, which is not served here: holds the
// sender and the data payload. It has a public constructor so a test or host can build one.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    @Nullable
    private final String from;
    @NonNull
    private final Map<String, String> data;

    public RemoteMessage(@Nullable String from, @Nullable Map<String, String> data) {
        this.from = from;
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The sender of the message (a sender id or "/topics/..."), or null when unknown. */
    @Nullable
    public String getFrom() {
        return from;
    }

    /** The data payload; empty when the message has none. */
    @NonNull
    public Map<String, String> getData() {
        return data;
    }
}
