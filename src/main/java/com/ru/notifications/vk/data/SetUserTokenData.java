/*
 * Stores one boolean flag under SET_USER_TOKEN_DATA in a private preferences file, cached
 * statically across instances. isInitialized tells a key that was never written apart from a
 * stored false, and the getter defaults to false. clear both empties the cache and removes the
 * key, so afterwards isInitialized is false and the next read reloads the default.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * хранилище флага SET_USER_TOKEN_DATA
 */
public class SetUserTokenData {

    private static final String PREFS_FILENAME = SetUserTokenData.class.getName();

    public static final String SET_USER_TOKEN_DATA = "SET_USER_TOKEN_DATA";

    private static Boolean setUserTokenData = null;

    private final SharedPreferences prefs;

    private SetUserTokenData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static SetUserTokenData create(Context context) {
        return new SetUserTokenData(context);
    }

    public boolean isInitialized() {
        return prefs.contains(SET_USER_TOKEN_DATA);
    }

    public boolean isSetUserTokenData() {
        if (setUserTokenData == null) {
            setUserTokenData = prefs.getBoolean(SET_USER_TOKEN_DATA, false);
        }
        return setUserTokenData;
    }

    public void setSetUserTokenData(boolean setUserTokenData) {
        if (SetUserTokenData.setUserTokenData == null || SetUserTokenData.setUserTokenData != setUserTokenData) {
            SetUserTokenData.setUserTokenData = setUserTokenData;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(SET_USER_TOKEN_DATA, setUserTokenData);
            e.commit();
        }
    }

    public void clear() {
        // Dropping the cache is what makes the removal visible; without it a later read would
        // still return the old cached flag.
        setUserTokenData = null;
        SharedPreferences.Editor e = prefs.edit();
        e.remove(SET_USER_TOKEN_DATA);
        e.commit();
    }
}
