/*
 * Tracks whether the user rated the app, plus an accumulated time-in-use counter, in a private
 * preferences file. The class is annotated for injection as a singleton and keeps its caches in
 * instance fields rather than static ones. inkTimeInUse adds a delta to the stored total. clear
 * empties the caches and wipes the whole file.
 */
package com.ru.notifications.vk.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RateAppPreferences {

    private static final String PREFS_FILENAME = RateAppPreferences.class.getSimpleName();

    private final SharedPreferences prefs;
    public static final String RATED = "RATED";
    public static final String TIME_IN_USE = "TIME_IN_USE";

    private Boolean rated = null;
    private Long timeInUse = null;

    @Inject
    public RateAppPreferences(Application application) {
        prefs = application.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
    }

    public boolean isRated() {
        if (rated == null) {
            rated = prefs.getBoolean(RATED, false);
        }
        return rated;
    }

    public void setRated(boolean rated) {
        if (this.rated == null || this.rated != rated) {
            this.rated = rated;
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(RATED, rated);
            e.commit();
        }
    }

    public long getTimeInUse() {
        if (timeInUse == null) {
            timeInUse = prefs.getLong(TIME_IN_USE, 0);
        }
        if (timeInUse == null) {
            timeInUse = Long.valueOf(0);
        }
        return timeInUse;
    }

    public void setTimeInUse(long timeInUse) {
        if (this.timeInUse == null || this.timeInUse != timeInUse) {
            this.timeInUse = timeInUse;
            SharedPreferences.Editor e = prefs.edit();
            e.putLong(TIME_IN_USE, this.timeInUse);
            e.commit();
        }
    }

    public void inkTimeInUse(long timeInUse) {
        // Reads, then writes: with 120 stored and a delta of 30, the getter returns 120 and the
        // setter commits 150.
        setTimeInUse(getTimeInUse() + timeInUse);
    }

    public void clear() {
        rated = null;
        // Resetting the caches to null makes the next getters reread the now empty file and return
        // the defaults false and 0.
        timeInUse = null;
        prefs.edit().clear().commit();
    }

}
