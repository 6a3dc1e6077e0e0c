/*
 * Builds and posts the app's status-bar notifications and keeps track of their IDs. Each public
 * send method prepares a broadcast PendingIntent aimed at NotificationIntentBroadcastReceiver. It
 * then either builds the notification itself or passes the intent to a private create method for
 * that kind. On Android O and later every path first registers the channel it posts to.
 * Notification IDs are split into a band per kind, and four static counters hand out the next ID
 * in the action, friends action, target-expiry and news bands, wrapping inside each band; the
 * cancel methods clear a band and reset its counter, while createOngoingNotification keeps one
 * persistent notification under ID 1 whose button toggles notification settings.
 */
package com.ru.notifications.vk.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import by.soldeto.lib.helper.RandomHelper;
import by.soldeto.lib.helper.picture.BitmapHelper;

import com.ru.notifications.vk.NotificationIntentBroadcastReceiver;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.helper.GooglePlayServicesHelper;

/**
 * Holds only static members and static state, so every caller in the process shares the same ID
 * counters.
 */
public class NotificationsController {

    /**
     * Extra keys under which title and text are put on the broadcast intents. They are public, so
     * other classes can read those extras with the same keys.
     */
    public static final String TITLE = "TITLE";
    public static final String TEXT = "TEXT";

    /**
     * Channel IDs for Android O and later. The system identifies a channel by this string, so
     * changing one creates a new channel beside the old one rather than renaming it.
     */
    private static final String FOREGROUND_CHANNEL_ID = "foreground";
    private static final String ACTIONS_CHANNEL_ID = "actions";
    private static final String ACTIONS_FRIENDS_CHANNEL_ID = "actions_friends";
    /**
     * Shared by four posting paths: unauthorized-user news, both error notifications and regular
     * news. All four register it with the same name, MAX importance, green light and vibration
     * pattern.
     */
    public static final String NEWS_CHANNEL_ID = "news";
    private static final String TARGET_EXPIRE_CHANNEL_ID = "target_expire";

    /**
     * Each kind posts within its own inclusive ID band: ongoing 1, news 2–99, actions 100–199,
     * friends actions 200–299, target expiry 300–399, and random IDs requested from 400 upward.
     * Cancelling one counter band therefore never removes another kind's notification.
     */
    private static final int MIN_ACTIONS_NOTIFICATION_ID = 100;
    private static final int MAX_ACTIONS_NOTIFICATION_ID = 199;

    private static final int MIN_ACTIONS_FRIENDS_NOTIFICATION_ID = 200;
    private static final int MAX_ACTIONS_FRIENDS_NOTIFICATION_ID = 299;

    private static final int MIN_TARGET_EXPIRE_NOTIFICATION_ID = 300;
    private static final int MAX_TARGET_EXPIRE_NOTIFICATION_ID = 399;

    private static final int MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID = 400;
    /**
     * Upper bound passed to RandomHelper by the unauthorized-news and both error paths, which draw
     * IDs from this range instead of using a counter. No per-band cancel method walks this range.
     */
    private static final int MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID = Integer.MAX_VALUE;

    /**
     * Starts at 2, just above NOTIFICATION_ID, so a news post never replaces the ongoing
     * notification.
     */
    private static final int MIN_NEWS_NOTIFICATION_ID = 2;
    private static final int MAX_NEWS_NOTIFICATION_ID = 99;

    /**
     * ID of the single ongoing notification. It is also the request code for both of that
     * notification's PendingIntents.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Next ID to post in each band. These are plain statics, so successive calls in this process
     * share them, and a new process starts each one at its band minimum again. The send methods
     * read a counter as the PendingIntent request code before the matching create method posts
     * under it and advances it.
     */
    private static int nextActionsNotificationId = MIN_ACTIONS_NOTIFICATION_ID;
    private static int nextActionsFriendsNotificationId = MIN_ACTIONS_FRIENDS_NOTIFICATION_ID;
    private static int nextTargetExpireNotificationId = MIN_TARGET_EXPIRE_NOTIFICATION_ID;
    private static int nextNewsNotificationId = MIN_NEWS_NOTIFICATION_ID;

    /**
     * Posts a news notification for a signed-out user. Title and text go into the big-text style
     * and also onto an ACTION_MESSAGE broadcast as extras, so a tap delivers them to the receiver.
     * The request code and the notification ID come from two separate RandomHelper draws starting
     * at 400. Nothing here touches the static counters, and cancelNews does not reach these
     * notifications.
     */
    public static void sendUnauthorizedUserNewsNotification(Context context, String title, String text) {
        // Channels exist only on Android O and later. For a channel that already exists, the
        // system keeps its current settings, so repeating this on every post ensures the channel
        // before the first notify, but later edits to lights, vibration or importance here do not
        // reach a device that already has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    NEWS_CHANNEL_ID,
                    context.getResources().getString(R.string.news),
                    NotificationManager.IMPORTANCE_MAX);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.green));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create a notification.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(text);
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_MESSAGE")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        sharedIntent.putExtra(NotificationsController.TITLE, title);
        sharedIntent.putExtra(NotificationsController.TEXT, text);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent. A match needs the
        // same request code and an equal intent, and extras are not part of that equality, so a
        // fresh request code keeps each notification's title and text apart.
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                RandomHelper.generateInt(MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID, MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID),
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NEWS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapHelper.getBitmapFromResource(context, R.mipmap.ic_launcher_round))
                .setAutoCancel(true)
                .setTicker(text)
                .setStyle(bigTextStyle)
                .setContentIntent(openIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL);
        // Before O there are no channels, so the builder priority decides how prominently the
        // notification shows. On O and later the channel importance set above decides instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(RandomHelper.generateInt(MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID, MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID), notification);
    }

    /**
     * Posts on the news channel a notification whose tap broadcasts the ACTION_FIX_DATE action
     * with title and text as extras. It differs from the unauthorized news path in having no large
     * icon and in showing a flattened copy of the text as collapsed content. The text must not be
     * null, because replaceAll is called on it.
     */
    public static void sendErrorTimeNotification(Context context, String title, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    NEWS_CHANNEL_ID,
                    context.getResources().getString(R.string.news),
                    NotificationManager.IMPORTANCE_MAX);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.green));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create a notification.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(text);
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_FIX_DATE")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        sharedIntent.putExtra(NotificationsController.TITLE, title);
        sharedIntent.putExtra(NotificationsController.TEXT, text);
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                RandomHelper.generateInt(MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID, MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID),
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        // Ticker and collapsed text are single-line: replaceAll swaps each newline for a space, so
        // "Clock wrong\nCheck settings" shows as "Clock wrong Check settings", while the big-text
        // style above keeps the line breaks.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NEWS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setTicker(title + " " + text.replaceAll("\n", " "))
                .setContentText(text.replaceAll("\n", " "))
                .setStyle(bigTextStyle)
                .setContentIntent(openIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(RandomHelper.generateInt(MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID, MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID), notification);
    }

    /**
     * Same flow, channel and random ID handling as sendErrorTimeNotification, except that a tap
     * broadcasts the ACTION_FIX_DB action.
     */
    public static void sendErrorDbNotification(Context context, String title, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    NEWS_CHANNEL_ID,
                    context.getResources().getString(R.string.news),
                    NotificationManager.IMPORTANCE_MAX);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.green));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create a notification.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(text);
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_FIX_DB")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        sharedIntent.putExtra(NotificationsController.TITLE, title);
        sharedIntent.putExtra(NotificationsController.TEXT, text);
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                RandomHelper.generateInt(MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID, MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID),
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NEWS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setTicker(title + " " + text.replaceAll("\n", " "))
                .setContentText(text.replaceAll("\n", " "))
                .setStyle(bigTextStyle)
                .setContentIntent(openIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(RandomHelper.generateInt(MIN_UNAUTHORIZED_NEWS_NOTIFICATION_ID, MAX_UNAUTHORIZED_NEWS_NOTIFICATION_ID), notification);
    }

    /**
     * Removes every notification this app has shown, the ongoing one included. It then resets all
     * four counters so that the next post in each band starts at its minimum.
     */
    public static void cancelAll(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
        nextActionsNotificationId = MIN_ACTIONS_NOTIFICATION_ID;
        nextActionsFriendsNotificationId = MIN_ACTIONS_FRIENDS_NOTIFICATION_ID;
        nextTargetExpireNotificationId = MIN_TARGET_EXPIRE_NOTIFICATION_ID;
        nextNewsNotificationId = MIN_NEWS_NOTIFICATION_ID;
    }

    /**
     * Removes only the persistent notification under NOTIFICATION_ID. createOngoingNotification
     * has to run again to bring it back.
     */
    public static void cancelOngoing(Context context) {
        NotificationManagerCompat.from(context).cancel(NotificationsController.NOTIFICATION_ID);
    }

    /**
     * Cancels each of the 100 IDs in the actions band one by one, whether or not a notification is
     * showing under it, then resets the counter so new posts start again at 100.
     */
    public static void cancelActionNotifications(Context context) {
        for(int counter = MIN_ACTIONS_NOTIFICATION_ID; counter <= MAX_ACTIONS_NOTIFICATION_ID; counter++) {
            NotificationManagerCompat.from(context).cancel(counter);
        }

        nextActionsNotificationId = MIN_ACTIONS_NOTIFICATION_ID;
    }

    /**
     * Same sweep over the friends band, IDs 200 to 299, followed by a reset of its counter.
     */
    public static void cancelActionFriendsNotifications(Context context) {
        for(int counter = MIN_ACTIONS_FRIENDS_NOTIFICATION_ID; counter <= MAX_ACTIONS_FRIENDS_NOTIFICATION_ID; counter++) {
            NotificationManagerCompat.from(context).cancel(counter);
        }

        nextActionsFriendsNotificationId = MIN_ACTIONS_FRIENDS_NOTIFICATION_ID;
    }

    /**
     * Same sweep over target-expiry IDs 300 to 399.
     */
    public static void cancelTargetExpire(Context context) {
        for(int counter = MIN_TARGET_EXPIRE_NOTIFICATION_ID; counter <= MAX_TARGET_EXPIRE_NOTIFICATION_ID; counter++) {
            NotificationManagerCompat.from(context).cancel(counter);
        }

        nextTargetExpireNotificationId = MIN_TARGET_EXPIRE_NOTIFICATION_ID;
    }

    /**
     * Sweeps IDs 2 to 99. News posted with random IDs by sendUnauthorizedUserNewsNotification lies
     * outside this band and stays.
     */
    public static void cancelNews(Context context) {
        for(int counter = MIN_NEWS_NOTIFICATION_ID; counter <= MAX_NEWS_NOTIFICATION_ID; counter++) {
            NotificationManagerCompat.from(context).cancel(counter);
        }

        nextNewsNotificationId = MIN_NEWS_NOTIFICATION_ID;
    }

    /**
     * Posts under the current actions ID and then advances the counter. The caller must build
     * openIntent with that same ID as request code before this call, because the counter moves
     * afterwards. time is the displayed timestamp in epoch milliseconds.
     */
    private static void createActionNotification(Context context, String title, String text, Long time, PendingIntent openIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // HIGH importance here, while news and target expiry use MAX.
            NotificationChannel channel = new NotificationChannel(
                    ACTIONS_CHANNEL_ID,
                    context.getResources().getString(R.string.actions),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.bs_subscribe_3));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create a notification.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(text);
        // A null time falls back to the current clock. A non-null Long is unboxed and shown as
        // given. The text must be non-null for the replaceAll calls.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ACTIONS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setTicker(title + " " + text.replaceAll("\n", " "))
                .setContentText(text.replaceAll("\n", " "))
                .setStyle(bigTextStyle)
                .setContentIntent(openIntent)
                .setWhen(time != null ? time : System.currentTimeMillis())
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(nextActionsNotificationId, notification);
        // Wrap-around: after a post under 199 the counter returns to 100. The 101st action
        // notification then replaces the first if it is still showing, and request code 100 is
        // reused with the new extras.
        nextActionsNotificationId++;
        if(nextActionsNotificationId > MAX_ACTIONS_NOTIFICATION_ID) {
            nextActionsNotificationId = MIN_ACTIONS_NOTIFICATION_ID;
        }
    }

    /**
     * Mirror of createActionNotification for the friends band and channel. The caller's request
     * code must likewise equal nextActionsFriendsNotificationId at call time.
     */
    private static void createActionFriendsNotification(Context context, String title, String text, Long time, PendingIntent openIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    ACTIONS_FRIENDS_CHANNEL_ID,
                    context.getResources().getString(R.string.actions_friends),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.bs_subscribe_3));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create a notification.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(text);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ACTIONS_FRIENDS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setTicker(title + " " + text.replaceAll("\n", " "))
                .setContentText(text.replaceAll("\n", " "))
                .setStyle(bigTextStyle)
                .setContentIntent(openIntent)
                .setWhen(time != null ? time : System.currentTimeMillis())
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_ALL);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(nextActionsFriendsNotificationId, notification);
        // After 299 the counter goes back to 200, so the 101st friends notification takes the
        // first one's slot.
        nextActionsFriendsNotificationId++;
        if(nextActionsFriendsNotificationId > MAX_ACTIONS_FRIENDS_NOTIFICATION_ID) {
            nextActionsFriendsNotificationId = MIN_ACTIONS_FRIENDS_NOTIFICATION_ID;
        }
    }

    /**
     * Posts a plain-text news notification under the current news ID. There is no big-text style,
     * so the text is shown as given in the collapsed view. silent selects either default alerts or
     * a silent post.
     */
    private static void createNewsNotification(Context context, String title, String text, PendingIntent openIntent, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    NEWS_CHANNEL_ID,
                    context.getResources().getString(R.string.news),
                    NotificationManager.IMPORTANCE_MAX);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.green));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NEWS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapHelper.getBitmapFromResource(context, R.mipmap.ic_launcher_round))
                .setAutoCancel(true)
                .setTicker(text)
                .setContentText(text)
                .setContentIntent(openIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title);
        // silent leaves out the default sound, vibration and lights, and also keeps the channel
        // from alerting.
        if(!silent) {
            builder
                    .setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder.setSilent(true);
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(nextNewsNotificationId, notification);
        // After 99 the counter returns to 2. The band has 98 slots, so the 99th news post reuses
        // ID 2 and replaces the first post if it is still shown.
        nextNewsNotificationId++;
        if(nextNewsNotificationId > MAX_NEWS_NOTIFICATION_ID) {
            nextNewsNotificationId = MIN_NEWS_NOTIFICATION_ID;
        }
    }

    /**
     * Posts an expiry notification in the 300–399 band, on its own MAX-importance channel with a
     * red light. Timestamp and text handling match createActionNotification.
     */
    private static void createTargetExpireNotification(Context context, String title, String text, Long time, PendingIntent openIntent, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get the Notification manager service
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    TARGET_EXPIRE_CHANNEL_ID,
                    context.getResources().getString(R.string.target_expiration),
                    NotificationManager.IMPORTANCE_MAX);
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(context, R.color.bs_red));
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create a notification.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(text);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TARGET_EXPIRE_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapHelper.getBitmapFromResource(context, R.mipmap.ic_launcher_round))
                .setAutoCancel(true)
                .setTicker(title + " " + text.replaceAll("\n", " "))
                .setContentText(text.replaceAll("\n", " "))
                .setStyle(bigTextStyle)
                .setContentIntent(openIntent)
                .setWhen(time != null ? time : System.currentTimeMillis())
                .setContentTitle(title);
        // With silent set, only the default sound, vibration and lights are left out. Unlike
        // createNewsNotification, setSilent is not called.
        if(!silent) {
            builder
                    .setDefaults(Notification.DEFAULT_ALL);
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        final Notification notification = builder
                .build();
        // Show the notification
        NotificationManagerCompat.from(context).notify(nextTargetExpireNotificationId, notification);
        // Wraps from 399 back to 300, the same way the other counter bands wrap.
        nextTargetExpireNotificationId++;
        if(nextTargetExpireNotificationId > MAX_TARGET_EXPIRE_NOTIFICATION_ID) {
            nextTargetExpireNotificationId = MIN_TARGET_EXPIRE_NOTIFICATION_ID;
        }
    }

    /**
     * Prepares the tap action for an action notification and posts it. The extras are added only
     * when both appName and target are non-null; otherwise the broadcast carries just its action,
     * and appName is still used as the title.
     */
    public static void sendNotificationUpdate(Context context, String appName, String description, Long date, String target) {
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_UPDATE")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        if(appName != null && target != null) {
            sharedIntent.putExtra(NotificationsController.TITLE, appName);
            sharedIntent.putExtra("TARGET_ID", target);
        }
        // The request code must be read before createActionNotification increments the counter.
        // Reading it afterwards would tie this intent to the next slot instead of the notification
        // it belongs to.
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                nextActionsNotificationId,
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        createActionNotification(context, appName, description, date, openIntent);
    }

    /**
     * Same as sendNotificationUpdate for friends. It uses the ACTION_UPDATE_FRIENDS action and
     * takes the friends counter as request code.
     */
    public static void sendNotificationUpdateFriends(Context context, String appName, String description, Long date, String target) {
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_UPDATE_FRIENDS")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        if(appName != null && target != null) {
            sharedIntent.putExtra(NotificationsController.TITLE, appName);
            sharedIntent.putExtra("TARGET_ID", target);
        }
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                nextActionsFriendsNotificationId,
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        createActionFriendsNotification(context, appName, description, date, openIntent);
    }

    /**
     * Builds an ACTION_UPDATE broadcast with the same extras rule as sendNotificationUpdate, then
     * posts through createTargetExpireNotification. Its request codes 300–399 never equal those of
     * the actions band, so these PendingIntents stay separate from the action ones even though the
     * intents are equal.
     */
    public static void sendNotificationTargetExpire(Context context, String appName, String description, Long date, String target, boolean silent) {
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_UPDATE")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        if(appName != null && target != null) {
            sharedIntent.putExtra(NotificationsController.TITLE, appName);
            sharedIntent.putExtra("TARGET_ID", target);
        }
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                nextTargetExpireNotificationId,
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        createTargetExpireNotification(context, appName, description, date, openIntent, silent);
    }

    /**
     * Always puts title and description as extras on an ACTION_MESSAGE broadcast. The current news
     * ID serves as request code, so each visible news notification keeps its own text.
     */
    public static void sendNotificationNews(Context context, String title, String description, boolean silent) {
        final Intent sharedIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_MESSAGE")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        sharedIntent.putExtra(NotificationsController.TITLE, title);
        sharedIntent.putExtra(NotificationsController.TEXT, description);
        PendingIntent openIntent = PendingIntent.getBroadcast(
                context,
                nextNewsNotificationId,
                sharedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        createNewsNotification(context, title, description, openIntent, silent);
    }

    /**
     * Posts or refreshes the persistent notification under ID 1, built from a custom layout with
     * the app icon, name, a status line and a bell button. The body tap and the button share
     * request code NOTIFICATION_ID, but their actions differ, so they remain separate
     * PendingIntents. With Play services available and notifications enabled, it shows a ringing
     * bell, an enabled status and a button that sends SETTINGS_NOTIFICATIONS_OFF. When
     * notifications are disabled, or Play services are missing, it shows an off bell, a disabled
     * status and a button that sends SETTINGS_NOTIFICATIONS_ON.
     */
    public static void createOngoingNotification(Context context, OAuthData appData, NotificationSettings settings) {
        // Only for a signed-in user with the ongoing notification enabled
        if(!appData.isSigned() || !settings.isOngoingNotificationEnabled()) {
            // Returning here leaves an already shown ongoing notification in place; only
            // cancelOngoing or cancelAll removes it.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // LOW importance with lights and vibration off keeps this persistent entry quiet.
            NotificationChannel channel = new NotificationChannel(
                    FOREGROUND_CHANNEL_ID,
                    context.getResources().getString(R.string.foreground),
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }

        // Create the persistent notification
        final Intent foregroundIntent = new Intent("com.ru.notifications.vk.broadcast.ACTION_OPEN")
                .setClass(context, NotificationIntentBroadcastReceiver.class);
        final PendingIntent openIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, foregroundIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final RemoteViews installView = new RemoteViews(context.getPackageName(), R.layout.notificaton);
        setNotificationIcon(installView, R.mipmap.ic_launcher_round);
        setNotificationTitle(installView, context.getString(R.string.app_name));
        // Colors are applied in code to the layout's title and status views.
        installView.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.primaryDark));
        installView.setTextColor(R.id.status, ContextCompat.getColor(context, R.color.black));

        PendingIntent p;
        // Without Play services the button always offers to turn notifications on, whatever the
        // settings say.
        if(GooglePlayServicesHelper.isGooglePlayServicesAvailable(context)) {
            if(settings.isNotificationsEnabled()) {
                p = PendingIntent.getBroadcast(context, NOTIFICATION_ID, new Intent("com.ru.notifications.vk.broadcast.SETTINGS_NOTIFICATIONS_OFF")
                        .setClass(context, NotificationIntentBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                installView.setImageViewResource(R.id.action, R.drawable.ic_bell_ring_black_24dp);
                setNotificationStatus(installView, context.getString(R.string.notifications_enabled));
            } else {
                p = PendingIntent.getBroadcast(context, NOTIFICATION_ID, new Intent("com.ru.notifications.vk.broadcast.SETTINGS_NOTIFICATIONS_ON")
                        .setClass(context, NotificationIntentBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                installView.setImageViewResource(R.id.action, R.drawable.ic_bell_off_black_24dp);
                setNotificationStatus(installView, context.getString(R.string.notifications_disabled));
            }
        } else {
            p = PendingIntent.getBroadcast(context, NOTIFICATION_ID, new Intent("com.ru.notifications.vk.broadcast.SETTINGS_NOTIFICATIONS_ON")
                    .setClass(context, NotificationIntentBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            installView.setImageViewResource(R.id.action, R.drawable.ic_bell_off_black_24dp);
            setNotificationStatus(installView, context.getString(R.string.notifications_disabled));
        }
        // Only the bell image inside the layout gets p. A tap anywhere else goes to openIntent
        // through setContentIntent.
        installView.setOnClickPendingIntent(R.id.action, p);
        // setOnlyAlertOnce lets repeated calls update the entry under ID 1 without alerting again.
        // Ongoing with auto-cancel off keeps the entry from being swiped away or dismissed by a
        // tap.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, FOREGROUND_CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(openIntent)
                .setTicker(context.getString(R.string.app_name))
                .setContent(installView);
        // The small icon follows the same three cases as the button above, so the status bar icon
        // and the layout agree.
        if(GooglePlayServicesHelper.isGooglePlayServicesAvailable(context)) {
            if(settings.isNotificationsEnabled()) {
                builder.setSmallIcon(R.drawable.ic_notification_ongoing);
            } else {
                builder.setSmallIcon(R.drawable.ic_notification_off);
            }
        } else {
            builder.setSmallIcon(R.drawable.ic_notification_off);
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        final Notification notification = builder
                .build();
        // Reusing NOTIFICATION_ID replaces the previous ongoing notification instead of adding a
        // second one.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);

    }

    /**
     * This and the next two setters do nothing when views is null. Otherwise each writes into one
     * fixed view of the layout: title, status or icon.
     */
    private static void setNotificationTitle(RemoteViews views, String title) {
        if (views != null) views.setTextViewText(R.id.title, title);
    }

    private static void setNotificationStatus(RemoteViews views, String status) {
        if (views != null) views.setTextViewText(R.id.status, status);
    }

    private static void setNotificationIcon(RemoteViews views, int icon) {
        if (views != null) views.setImageViewResource(R.id.icon, icon);
    }
}
