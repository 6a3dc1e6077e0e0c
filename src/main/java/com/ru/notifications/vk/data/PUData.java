/*
 * Stores one boolean under the key PU in a private preferences file, with a static cache shared by
 * all instances. isInitialized checks whether the key exists at all, which tells "never set" apart
 * from a stored false. isPU defaults to false when the key is absent.
 */
package com.ru.notifications.vk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * хранилище данных pu
 */
public class PUData {

    private static final String PREFS_FILENAME = PUData.class.getName();

    public static final String PU = "PU";

    private static Boolean pu = null;

    private final SharedPreferences prefs;

    private PUData(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public static PUData create(Context context) {
        return new PUData(context);
    }

    public boolean isInitialized() {
        // Reads the file directly rather than the cache, so it reflects the latest commit.
        return prefs.contains(PU);
    }

    public boolean isPU() {
        if (pu == null) {
            pu = prefs.getBoolean(PU, false);
        }
        return pu;
    }

    public void setPU(boolean pu) {
        if (PUData.pu == null || PUData.pu != pu) {
            PUData.pu = pu;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(PU, pu);
            e.commit();
        }
    }

    public void clear() {
        SharedPreferences.Editor e = prefs.edit();
        e.remove(PU);
        e.commit();
    }
}
