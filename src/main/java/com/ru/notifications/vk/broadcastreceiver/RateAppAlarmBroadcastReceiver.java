/*
 * Decides, on each alarm broadcast, whether enough in-app time has built up to ask for a rating.
 * The receiver gets its alarm manager and preferences injected through the app component and hands
 * them to the static check, which other callers can also run with their own instances. Once the
 * stored time reaches the threshold, the alarm is cancelled, the session timing is reset and a
 * "RATE_APP" event is posted on the RxBus. Otherwise the alarm is set again, but only while
 * activities are running.
 */
package com.ru.notifications.vk.broadcastreceiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hwangjr.rxbus.RxBus;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.controller.RateAppAlarmManagerController;
import com.ru.notifications.vk.data.RateAppPreferences;
import com.ru.notifications.vk.timetracker.RateAppActivityLifecycleController;

import javax.inject.Inject;

public class RateAppAlarmBroadcastReceiver extends BroadcastReceiver {

    @Inject
    AlarmManager alarmManager;

    @Inject
    RateAppPreferences rateAppPreferences;

    /**
     * Injection happens here rather than through constructor parameters, because the receiver has
     * only a no-argument constructor. App.INSTANCE and its component must already exist when the
     * receiver is built.
     */
    public RateAppAlarmBroadcastReceiver() {
        App.INSTANCE.getAppComponent().inject(this);
    }

    public static void check(Context context,
                             AlarmManager alarmManager,
                             RateAppPreferences rateAppPreferences) {
        // A missing dependency turns the whole check into a silent no-op.
        if (context == null || alarmManager == null || rateAppPreferences == null) {
            return;
        }
        // Once the app is rated, no new alarm is set, so the chain of alarms ends here.
        if (rateAppPreferences.isRated()) {
            return;
        }
        // 15 minutes of use
        if (RateAppActivityLifecycleController.getSessionsTime(rateAppPreferences.getTimeInUse()) >= 900000L) {
            RateAppAlarmManagerController.cancel(context, alarmManager);
            RateAppActivityLifecycleController.clearTimeStart();
            // The stored time goes back to zero, so any later count starts from nothing.
            rateAppPreferences.setTimeInUse(0L);
            RxBus.get().post("RATE_APP", true);
        } else {
            // With no running activity, no new alarm is set by this call.
            if (RateAppActivityLifecycleController.hasRunningActivities()) {
                RateAppAlarmManagerController.configure(context, alarmManager, 1);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        check(context, alarmManager, rateAppPreferences);
    }
}
