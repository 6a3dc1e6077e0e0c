/*
 * Schedules or cancels a one-shot wake-up alarm that broadcasts to RateAppAlarmBroadcastReceiver a
 * given number of minutes from now. Both methods build an equal PendingIntent: the same receiver
 * class and request code 101. That lets cancel match the alarm set by configure, and lets a later
 * configure replace an earlier one.
 */
package com.ru.notifications.vk.controller;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ru.notifications.vk.broadcastreceiver.RateAppAlarmBroadcastReceiver;

import java.util.Calendar;

public class RateAppAlarmManagerController {

    private static final int REQUEST_CODE = 101;

    public static void configure(Context context, AlarmManager alarmManager, int minutes) {
        Intent intent = new Intent(context, RateAppAlarmBroadcastReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The trigger time is now plus the minutes. For example, 30 gives now + 1,800,000 ms.
        calendar.add(Calendar.MINUTE, minutes);
        // From KitKat on, set may deliver late, so setExact is used there to keep the given time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
    }

    public static void cancel(Context context, AlarmManager alarmManager) {
        Intent intent = new Intent(context, RateAppAlarmBroadcastReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarmIntent);
    }

}
