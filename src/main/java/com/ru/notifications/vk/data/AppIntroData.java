/*
 * Persists one flag saying whether the app intro should be shown, in its own private preferences
 * file named after the class. The static field caches the stored value for every instance made by
 * create, so reads after the first skip the file. clear removes the entry and empties the cache,
 * so the next read returns the default true again.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppIntroData {

    private static final String PREFS_FILENAME = AppIntroData.class.getName();

    public static final String APP_INTRO = "APP_INTRO";

    private static Boolean showAppIntro = null;

    private final SharedPreferences prefs;

    private AppIntroData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static AppIntroData create(Context context) {
        return new AppIntroData(context);
    }

    public boolean isShowAppIntro() {
        if (showAppIntro == null) {
            showAppIntro = prefs.getBoolean(APP_INTRO, true);
        }
        return showAppIntro;
    }

    public void setShowAppIntro(boolean show) {
        if (showAppIntro == null || showAppIntro != show) {
            showAppIntro = show;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(APP_INTRO, show);
            e.commit();
        }
    }

    public void clear() {
        SharedPreferences.Editor e = prefs.edit();
        e.remove(APP_INTRO);
        e.commit();
        showAppIntro = null;
    }
}
