/*
 * Signs the user out in a fixed order. It stops all service tasks, logs out of the VK SDK, runs
 * the cache-clearing task and makes four NotificationsController cancel calls. It then returns to
 * the main activity, after the state is cleared.
 */
package com.ru.notifications.vk.controller;

import android.content.Context;

import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.api.servicetasks.cache.ClearCachesServiceTask;
import com.ru.notifications.vk.firebase.NotificationsController;
import com.vk.sdk.VKSdk;

import ru.soldeto.servicetask.TasksService;

public class LogoutController {

    public static void logout(final Context context) {
        TasksService.stopAllTasks();
        VKSdk.logout();
        ClearCachesServiceTask.run();
        NotificationsController.cancelTargetExpire(context);
        NotificationsController.cancelActionNotifications(context);
        NotificationsController.cancelActionFriendsNotifications(context);
        NotificationsController.cancelOngoing(context);
        MainActivity.backToMain(context);
    }

}
