// Stand-in for Firebase Cloud Messaging's RemoteMessage (push delivery is an outside service): a push's data
// map, handed to FirebaseMessagingService.onMessageReceived by the host.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
