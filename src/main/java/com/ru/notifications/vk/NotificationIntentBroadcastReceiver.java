/*
 * Dispatches on the action of a received intent, either toggling notifications or opening a
 * screen. The two settings actions store the flag in NotificationSettings and then rebuild the
 * ongoing notification. The open, update, friends-update and message actions bring MainActivity to
 * the front, passing on any TITLE, TARGET_ID or TEXT extras. The date and database actions open
 * the date-time settings and the app settings. Dependencies are injected in the constructor,
 * before any onReceive call.
 */
package com.ru.notifications.vk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.ru.notifications.vk.helper.IntentHelper;

import javax.inject.Inject;

public class NotificationIntentBroadcastReceiver extends BroadcastReceiver {
    /**
     * Each constant is matched exactly in onReceive, so an intent meant for this receiver must
     * carry one of these strings as its action.
     */
    public static final String ACTION_OPEN = "com.ru.notifications.vk.broadcast.ACTION_OPEN";
    public static final String ACTION_UPDATE = "com.ru.notifications.vk.broadcast.ACTION_UPDATE";
    public static final String ACTION_UPDATE_FRIENDS = "com.ru.notifications.vk.broadcast.ACTION_UPDATE_FRIENDS";
    public static final String ACTION_MESSAGE = "com.ru.notifications.vk.broadcast.ACTION_MESSAGE";
    public static final String ACTION_FIX_DATE = "com.ru.notifications.vk.broadcast.ACTION_FIX_DATE";
    public static final String SETTINGS_NOTIFICATIONS_ON = "com.ru.notifications.vk.broadcast.SETTINGS_NOTIFICATIONS_ON";
    public static final String SETTINGS_NOTIFICATIONS_OFF = "com.ru.notifications.vk.broadcast.SETTINGS_NOTIFICATIONS_OFF";
    public static final String ACTION_FIX_DB = "com.ru.notifications.vk.broadcast.ACTION_FIX_DB";

    @Inject NotificationSettings notificationSettings;
    @Inject OAuthData oauthData;

    /**
     * App.INSTANCE must already be set, or this constructor throws.
     */
    public NotificationIntentBroadcastReceiver() {
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override public void onReceive(Context context, Intent intent) {
        // The action must be non-null, since a switch on a null String throws; an action that
        // matches no case does nothing.
        switch (intent.getAction()) {
            // The flag is stored before the rebuild, so the notification is built from settings
            // that already hold the new value.
            case SETTINGS_NOTIFICATIONS_ON: {
                notificationSettings.setNotificationsEnabled(true);
                NotificationsController.createOngoingNotification(context, oauthData, notificationSettings);
                break;
            }
            case SETTINGS_NOTIFICATIONS_OFF: {
                notificationSettings.setNotificationsEnabled(false);
                NotificationsController.createOngoingNotification(context, oauthData, notificationSettings);
                break;
            }
            case ACTION_OPEN: {
                MainActivity.reorderToTopFromNotification(context);
                break;
            }
            // getStringExtra returns null for a missing extra, so title and targetID may be null
            // when passed on.
            case ACTION_UPDATE: {
                final String title = intent.getStringExtra("TITLE");
                final String targetID = intent.getStringExtra("TARGET_ID");
                MainActivity.reorderToTopFromUpdateNotification(context, title, targetID);
                break;
            }
            // Reads the same two extras as ACTION_UPDATE but opens MainActivity through the
            // friends-update path.
            case ACTION_UPDATE_FRIENDS: {
                final String title = intent.getStringExtra("TITLE");
                final String targetID = intent.getStringExtra("TARGET_ID");
                MainActivity.reorderToTopFromUpdateFriendsNotification(context, title, targetID);
                break;
            }
            case ACTION_MESSAGE: {
                // This case reads TEXT instead of TARGET_ID; either extra may be null.
                final String title = intent.getStringExtra("TITLE");
                final String text = intent.getStringExtra("TEXT");
                MainActivity.reorderToTopFromMessageNotification(context, title, text);
                break;
            }
            // Only opens the system date-time settings; no stored state is changed.
            case ACTION_FIX_DATE: {
                IntentHelper.startDateTimeSettingsActivity(context);
                break;
            }
            // Opens the settings screen and changes no stored state.
            case ACTION_FIX_DB: {
                IntentHelper.startSettingsActivity(context);
                break;
            }
        }
    }
}
