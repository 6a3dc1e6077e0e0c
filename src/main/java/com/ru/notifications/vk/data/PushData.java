/*
 * Stores the push device token and a flag saying whether it was delivered, in a private
 * preferences file with static caches shared by all instances. setPushDeviceToken reports through
 * its return value whether the token changed. getPushDeviceTokenDelivered defaults to false. clear
 * resets only the delivered flag and keeps the token.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PushData {

    private static final String PREFS_FILENAME = PushData.class.getName();

    private static final String PUSH_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN";
    private static final String PUSH_DEVICE_TOKEN_DELIVERED = "PUSH_DEVICE_TOKEN_DELIVERED";

    private static String pushDeviceToken = null;
    private static Boolean delivered = null;

    private final SharedPreferences prefs;

    private PushData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static PushData create(Context context) {
        return new PushData(context);
    }

    public String getPushDeviceToken() {
        if (pushDeviceToken == null) {
            pushDeviceToken = prefs.getString(PUSH_DEVICE_TOKEN, null);
        }
        return pushDeviceToken;
    }

    public boolean setPushDeviceToken(String pushDeviceToken) {
        // Loads the cache first, so the comparison below sees the stored token even in a fresh
        // process. For example, storing "abc" and then passing "abc" again after a restart returns
        // false instead of rewriting.
        getPushDeviceToken();
        if (PushData.pushDeviceToken != null && PushData.pushDeviceToken.equals(pushDeviceToken)) {
            // A null argument never matches here, so it is always written and the method returns
            // true.
            return false;
        }
        PushData.pushDeviceToken = pushDeviceToken;
        SharedPreferences.Editor e = prefs.edit();
        e.putString(PUSH_DEVICE_TOKEN, pushDeviceToken);
        e.commit();
        return true;
    }

    public boolean getPushDeviceTokenDelivered() {
        if (delivered == null) {
            delivered = prefs.getBoolean(PUSH_DEVICE_TOKEN_DELIVERED, false);
        }
        return delivered;
    }

    public void setPushDeviceTokenDelivered(boolean delivered) {
        if (PushData.delivered == null || PushData.delivered != delivered) {
            PushData.delivered = delivered;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(PUSH_DEVICE_TOKEN_DELIVERED, delivered);
            e.commit();
        }
    }

    public void clear() {
        setPushDeviceTokenDelivered(false);
    }
}
