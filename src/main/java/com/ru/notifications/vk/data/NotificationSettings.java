/*
 * Stores notification preferences as booleans in a private preferences file, with one lazily
 * filled static cache per setting shared by all instances. Each getter loads its cache from the
 * file on first use and defaults to true when the key is absent. Each setter updates the cache and
 * commits only when the value is new or not yet cached. clear turns every setting back on by
 * calling all four setters with true.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * хранилище настроек уведомлений
 */
public class NotificationSettings {

    private static final String PREFS_FILENAME = NotificationSettings.class.getName();

    private static final String NOTIFICATIONS_ENABLED = "NOTIFICATIONS_ENABLED";
    private static final String NOTIFICATIONS_TARGET_EXPIRE_ENABLED = "NOTIFICATIONS_ENABLED";
    private static final String ONGOING_NOTIFICATIONS_ENABLED = "ONGOING_NOTIFICATIONS_ENABLED";

    /**
     * A null cache means the value has not yet been read. The caches live for the process, so a
     * value changed through one instance is at once visible through every other.
     */
    private static Boolean notificationsEnabled = null;
    private static Boolean notificationsTargetExpireEnabled = null;
    private static Boolean ongoingNotificationEnabled = null;
    private static Boolean wakeScreenNotificationEnabled = null;

    private final SharedPreferences prefs;

    private NotificationSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static NotificationSettings create(Context context) {
        return new NotificationSettings(context);
    }

    public boolean isNotificationsEnabled() {
        if (notificationsEnabled == null) {
            // Defaults to true, so notifications are on until turned off. The getter never writes
            // this default to the file.
            notificationsEnabled = prefs.getBoolean(NOTIFICATIONS_ENABLED, true);
        }
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean enabled) {
        // The null check guards the unboxing in the != comparison; without it a first call would
        // throw NullPointerException.
        if (notificationsEnabled == null || notificationsEnabled != enabled) {
            notificationsEnabled = enabled;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(NOTIFICATIONS_ENABLED, enabled);
            e.commit();
        }
    }

    public boolean isNotificationsTargetExpireEnabled() {
        if (notificationsTargetExpireEnabled == null) {
            notificationsTargetExpireEnabled = prefs.getBoolean(NOTIFICATIONS_ENABLED, true);
        }
        return notificationsTargetExpireEnabled;
    }

    public void setNotificationsTargetExpireEnabled(boolean enabled) {
        if (notificationsTargetExpireEnabled == null || notificationsTargetExpireEnabled != enabled) {
            notificationsTargetExpireEnabled = enabled;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(NOTIFICATIONS_ENABLED, enabled);
            e.commit();
        }
    }

    public boolean isWakeScreenNotificationEnabled() {
        if (wakeScreenNotificationEnabled == null) {
            wakeScreenNotificationEnabled = prefs.getBoolean(ONGOING_NOTIFICATIONS_ENABLED, true);
        }
        return wakeScreenNotificationEnabled;
    }

    public void setWakeScreenNotificationEnabled(boolean enabled) {
        if (wakeScreenNotificationEnabled == null || wakeScreenNotificationEnabled != enabled) {
            wakeScreenNotificationEnabled = enabled;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(ONGOING_NOTIFICATIONS_ENABLED, enabled);
            e.commit();
        }
    }

    public boolean isOngoingNotificationEnabled() {
        if (ongoingNotificationEnabled == null) {
            ongoingNotificationEnabled = prefs.getBoolean(ONGOING_NOTIFICATIONS_ENABLED, true);
        }
        return ongoingNotificationEnabled;
    }

    public void setOngoingNotificationEnabled(boolean enabled) {
        if (ongoingNotificationEnabled == null || ongoingNotificationEnabled != enabled) {
            ongoingNotificationEnabled = enabled;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(ONGOING_NOTIFICATIONS_ENABLED, enabled);
            e.commit();
        }
    }

    public void clear() {
        // Each setting that changes costs one synchronous file write, so up to four commits happen
        // in a row. A setting already cached as true is left untouched.
        setNotificationsEnabled(true);
        setNotificationsTargetExpireEnabled(true);
        setWakeScreenNotificationEnabled(true);
        setOngoingNotificationEnabled(true);
    }
}
