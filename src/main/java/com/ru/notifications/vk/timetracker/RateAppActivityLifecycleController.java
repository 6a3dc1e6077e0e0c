/*
 * Tracks whether any activity is started, using a static counter, to measure foreground time for
 * rate-app prompting. Callers report each start and stop, and checkSession acts only when the
 * count moves between zero and positive. On entering the foreground it stamps the start time and
 * configures an alarm. On leaving, it adds the elapsed time to RateAppPreferences and cancels that
 * alarm. All state is static and shared, so building a new instance resets it for everyone.
 */
package com.ru.notifications.vk.timetracker;

import android.app.AlarmManager;
import android.app.Application;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.controller.RateAppAlarmManagerController;
import com.ru.notifications.vk.data.RateAppPreferences;

import javax.inject.Inject;

public class RateAppActivityLifecycleController {

    private static int runningActivitiesCount;
    private static boolean isAppInForeground;
    private static Long timeStart;

    @Inject
    Application application;
    @Inject
    RateAppPreferences rateAppPreferences;
    @Inject AlarmManager alarmManager;

    public RateAppActivityLifecycleController() {
        // Injection must come first because checkSession uses application, alarmManager and
        // rateAppPreferences.
        App.INSTANCE.getAppComponent().inject(this);
        runningActivitiesCount = 0;
        isAppInForeground = false;
        timeStart = null;
    }

    public static Long getSessionsTime(long startInterval){

        // This adds the open session to a stored total. For example, startInterval 5000 with a
        // session begun 1000 ms ago gives 6000.
        if(timeStart != null)
            return startInterval + (System.currentTimeMillis() - timeStart);

        if(timeStart == null)
         return startInterval;
        return timeStart;
    }

    public static void clearTimeStart(){
        timeStart = null;
    }

    public static boolean hasRunningActivities(){
        return runningActivitiesCount > 0;
    }

    public void onActivityStarted() {
        runningActivitiesCount++;
        checkSession();
    }

    public void onActivityStopped() {
        runningActivitiesCount--;
        checkSession();
    }

    private void checkSession() {

        // The isAppInForeground flag makes each transition fire once, even if the count passes
        // zero repeatedly.
        if (runningActivitiesCount == 0 && isAppInForeground) {
            /*
             * Application in background
             */
            isAppInForeground = false;
            // timeStart is null if clearTimeStart ran during the session, and then nothing is
            // added.
            if(timeStart != null){
                final long endTime = System.currentTimeMillis() - timeStart;
                rateAppPreferences.inkTimeInUse(endTime);
            }
            RateAppAlarmManagerController.cancel(application, alarmManager);
        } else if (runningActivitiesCount > 0 && !isAppInForeground) {
            /*
             * Application in foreground
             */
            isAppInForeground = true;
            timeStart = System.currentTimeMillis();
            RateAppAlarmManagerController.configure(application, alarmManager, 1);
        }
    }
}
