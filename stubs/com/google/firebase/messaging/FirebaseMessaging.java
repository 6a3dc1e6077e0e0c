// Stand-in for Firebase Cloud Messaging's client (push delivery is an outside service; the served SDK needs
// a Firebase project to start). It subscribes to no topic, and hands out a registration token of its own,
// made once per process (no Google server is asked).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }

    /** The registration token, as a task that is already done. */
    public Task<String> getToken() {
        return new Task<String>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public Exception getException() {
                return null;
            }

            @Override
            public String getResult() {
                return token;
            }

            @Override
            public Task<String> addOnCompleteListener(OnCompleteListener<String> listener) {
                listener.onComplete(this);
                return this;
            }
        };
    }
}
