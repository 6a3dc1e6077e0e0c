/*
 * Holds the access token string in a private preferences file named by the class's simple name,
 * with a static cache shared by all instances. fillFromJson copies the "token" field of a JSON
 * object through setAccessToken. isSigned treats any non-empty token as logged in, and clear
 * stores null.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * хранилище данных oauth-а
 */
public class OAuthData {

    private static final String PREFS_FILENAME = OAuthData.class.getSimpleName();

    public static final String TOKEN = "token";

    private static String token = null;

    private final SharedPreferences prefs;

    private OAuthData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static OAuthData create(Context context) {
        return new OAuthData(context);
    }

    public String getAccessToken() {
        if (token == null) {
            token = prefs.getString(TOKEN, null);
        }
        return token;
    }

    public void setAccessToken(String token) {
        if (OAuthData.token == null || OAuthData.token != token) {
            OAuthData.token = token;
            SharedPreferences.Editor e = prefs.edit();
            e.putString(TOKEN, token);
            e.commit();
        }
    }

    public boolean fillFromJson(JSONObject jsonObject) {
        // isNull is true both for a missing key and for a JSON null, so either case leaves the
        // stored token untouched and returns false.
        if (!jsonObject.isNull(TOKEN)) {
            try {
                setAccessToken(jsonObject.optString(TOKEN));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isSigned() {
        String token = getAccessToken();
        // An empty string counts as not signed, the same as null.
        return token != null && token.length() > 0;
    }

    public void clear() {
        setAccessToken(null);
    }
}
