/*
 * A Firebase messaging service that only runs the app component's injection on itself when it is
 * created.
 */
package com.ru.notifications.vk.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ru.notifications.vk.App;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onCreate() {
        super.onCreate();
        App.INSTANCE.getAppComponent().inject(this);
    }
}
