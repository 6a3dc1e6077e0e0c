/*
 * On any broadcast it receives, rebuilds the ongoing notification from the injected OAuth data and
 * notification settings.
 */
package com.ru.notifications.vk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.firebase.NotificationsController;

import javax.inject.Inject;

public class BootCompleteBroadcastReceiver extends BroadcastReceiver {
    @Inject OAuthData oauthData;
    @Inject NotificationSettings notificationSettings;

    public BootCompleteBroadcastReceiver() {
        // Fields are filled here from the app component, so App.INSTANCE must be set before this
        // receiver is constructed.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked, so every broadcast delivered here rebuilds the
        // notification.
        NotificationsController.createOngoingNotification(context, oauthData, notificationSettings);
    }
}
