/*
 * Keeps five timestamps as longs in a private preferences file, each under its own key with a
 * lazily loaded static cache that all instances share. A getter reads the file only while its
 * cache is null and otherwise returns the cached value, giving 0 when nothing was stored. A setter
 * writes through to the file with a synchronous commit. clear resets every timestamp to 0 through
 * the setters rather than deleting keys.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * хранилище для различных timestamp-ов
 */
public class LastUpdateData {

    private static final String PREFS_FILENAME = LastUpdateData.class.getName();

    public static final String LAST_USER_UPDATED = "last_user_update";
    public static final String LAST_LOG_CREATED = "last_logs_update";
    public static final String LAST_BALANCE_LOG_CREATED = "last_balance_logs_update";
    public static final String LAST_TARGET_UPDATED = "last_targets_update";
    public static final String LAST_FRIEND_LOG_CREATED = "last_friends_logs_update";

    /**
     * A null cache means the value has not yet been read from the file. Once loaded, the caches
     * outlive any single instance and are not reloaded if the file changes by other means.
     */
    private static Long lastUserUpdate = null;
    private static Long lastLogUpdate = null;
    private static Long lastTargetsUpdate = null;
    private static Long lastBalanceLogsUpdate = null;
    private static Long lastFriendsUpdate = null;

    private final SharedPreferences prefs;

    private LastUpdateData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static LastUpdateData create(Context context) {
        return new LastUpdateData(context);
    }

    public long getLastUserUpdate() {
        if (lastUserUpdate == null) {
            // A missing key yields 0, the same value clear writes, so a fresh install and a
            // cleared store look the same to callers.
            lastUserUpdate = prefs.getLong(LAST_USER_UPDATED, 0);
        }
        return lastUserUpdate;
    }

    public void setLastUserUpdate(long lastUserUpdate) {
        // Skips the write when the cached value already matches. Comparing the Long cache to a
        // long unboxes it, so the null check must come first or a first call would throw
        // NullPointerException.
        if (LastUpdateData.lastUserUpdate == null || LastUpdateData.lastUserUpdate != lastUserUpdate) {
            LastUpdateData.lastUserUpdate = lastUserUpdate;
            SharedPreferences.Editor e = prefs.edit();
            e.putLong(LAST_USER_UPDATED, lastUserUpdate);
            // commit blocks until the file is written, so calling a setter on the main thread does
            // disk I/O there.
            e.commit();
        }
    }

    public long getLastLogsUpdate() {
        if (lastLogUpdate == null) {
            lastLogUpdate = prefs.getLong(LAST_LOG_CREATED, 0);
        }
        return lastLogUpdate;
    }

    public void setLastLogsUpdate(long lastLogUpdate) {
        if (LastUpdateData.lastLogUpdate == null || LastUpdateData.lastLogUpdate != lastLogUpdate) {
            LastUpdateData.lastLogUpdate = lastLogUpdate;
            SharedPreferences.Editor e = prefs.edit();
            e.putLong(LAST_LOG_CREATED, lastLogUpdate);
            e.commit();
        }
    }

    public long getLastBalanceLogsUpdate() {
        if (lastBalanceLogsUpdate == null) {
            lastBalanceLogsUpdate = prefs.getLong(LAST_BALANCE_LOG_CREATED, 0);
        }
        return lastBalanceLogsUpdate;
    }

    public void setLastBalanceLogsUpdate(long lastBalanceLogsUpdate) {
        if (LastUpdateData.lastBalanceLogsUpdate == null || LastUpdateData.lastBalanceLogsUpdate != lastBalanceLogsUpdate) {
            LastUpdateData.lastBalanceLogsUpdate = lastBalanceLogsUpdate;
            SharedPreferences.Editor e = prefs.edit();
            e.putLong(LAST_BALANCE_LOG_CREATED, lastBalanceLogsUpdate);
            e.commit();
        }
    }

    public long getLastTargetsUpdate() {
        if (lastTargetsUpdate == null) {
            lastTargetsUpdate = prefs.getLong(LAST_TARGET_UPDATED, 0);
        }
        return lastTargetsUpdate;
    }

    public void setLastTargetsUpdated(long lastTargetsUpdate) {
        if (LastUpdateData.lastTargetsUpdate == null || LastUpdateData.lastTargetsUpdate != lastTargetsUpdate) {
            LastUpdateData.lastTargetsUpdate = lastTargetsUpdate;
            SharedPreferences.Editor e = prefs.edit();
            e.putLong(LAST_TARGET_UPDATED, lastTargetsUpdate);
            e.commit();
        }
    }

    public long getLastFriendsLogsUpdate() {
        if (lastFriendsUpdate == null) {
            lastFriendsUpdate = prefs.getLong(LAST_FRIEND_LOG_CREATED, 0);
        }
        return lastFriendsUpdate;
    }

    public void setLastFriendsLogsUpdated(long lastFriendsUpdate) {
        if (LastUpdateData.lastFriendsUpdate == null || LastUpdateData.lastFriendsUpdate != lastFriendsUpdate) {
            LastUpdateData.lastFriendsUpdate = lastFriendsUpdate;
            SharedPreferences.Editor e = prefs.edit();
            e.putLong(LAST_FRIEND_LOG_CREATED, lastFriendsUpdate);
            e.commit();
        }
    }

    public void clear() {
        // Because the setters skip unchanged values, a timestamp already cached as 0 is not
        // rewritten. One never loaded (cache null) is written as 0 even if the file already held
        // 0.
        setLastUserUpdate(0);
        setLastLogsUpdate(0);
        setLastTargetsUpdated(0);
        setLastBalanceLogsUpdate(0);
        setLastFriendsLogsUpdated(0);
    }
}
