// Stand-in for Firebase Cloud Messaging's service (push delivery is an outside service; the served SDK needs
// a Firebase project to start). Nothing delivers pushes here: the host (or a test) calls onMessageReceived
// and onNewToken on the service itself, as Android would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
