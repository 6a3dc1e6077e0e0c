/*
 * Receives Firebase data messages and push tokens. A new token is stored, marked as not delivered,
 * and handed to a send task. Every message first refreshes the ongoing notification. For a
 * signed-in user, the "type" entry then triggers sync requests for logs, targets, friends or
 * balance, and, depending on the notification settings, a news, update, friends-update or expiry
 * notification through NotificationsController. Signed-out users only get news notifications. The
 * injected wake lock may be acquired for a notification and is released in the finally block.
 */
package com.ru.notifications.vk.firebase;

import android.content.Context;
import android.os.PowerManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ru.notifications.vk.App;
import com.ru.notifications.vk.api.servicetasks.profile.SendPushTokenApiServiceTask;
import com.ru.notifications.vk.controller.PushUpdatesTimeController;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.scheme.UpdateBalanceLogsScheme;
import com.ru.notifications.vk.scheme.UpdateFriendsLogsScheme;
import com.ru.notifications.vk.scheme.UpdateLogsScheme;
import com.ru.notifications.vk.scheme.UpdateTargetsScheme;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * TYPE, TITLE, BODY, TARGET_ID and TIME are keys of the message's data map; the other
     * constants are values that the TYPE entry is compared against.
     */
    private static final String TYPE = "type";
    private static final String UPDATES = "updates";
    private static final String UPDATE_FRIENDS = "updates_friends";
    private static final String TARGET_EXPIRE = "target_expire";
    private static final String TARGET_FRIENDS_EXPIRE = "target_friends_expire";
    private static final String BALANCE_UPDATES = "balance_updates";
    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String NEWS = "news";
    private static final String INFO = "info";
    private static final String BALANCE_INFO = "balance_info";
    private static final String TARGET_ID = "target_id";
    private static final String TIME = "time";

    /**
     * These fields are set by the app component in onCreate, which Android calls before the token
     * and message callbacks that read them.
     */
    @Inject
    OAuthData oauthData;
    @Inject
    PushData pushData;
    @Inject
    NotificationSettings notificationSettings;
    @Inject
    PowerManager.WakeLock wakeLock;
    @Inject
    PushUpdatesTimeController pushUpdatesTimeController;

    @Override
    public void onNewToken(String token) {
        // The token is saved and marked as not yet sent before the task runs;
        // SendPushTokenApiServiceTask receives the same pushData that holds it.
        pushData.setPushDeviceToken(token);
        pushData.setPushDeviceTokenDelivered(false);
        SendPushTokenApiServiceTask.run(getApplicationContext(), oauthData, pushData);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before any callback reads the @Inject fields.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage data) {
        // This runs for every message, including null, type-less or signed-out ones, and it runs
        // outside the try block.
        NotificationsController.createOngoingNotification(getApplicationContext(), oauthData, notificationSettings);
        try {
            if (oauthData.isSigned()) {
                // A message without data or without a type entry does nothing more here.
                if (data != null && data.getData() != null && data.getData().containsKey(TYPE)) {
                    // Both updates and target_expire request a logs sync and a targets sync. Each
                    // controller check that passes records the current time and selects 1000 as
                    // the argument; a failing check selects 1, so the request is sent either way.
                    // Example: logs allowed and targets refused gives sendUpdateRequest(context,
                    // 1000) for logs and sendUpdateRequest(context, 1) for targets.
                    if (data.getData().get(TYPE).equals(UPDATES) || data.getData().get(TYPE).equals(TARGET_EXPIRE)) {
                        boolean allowedTargets = false;
                        if (pushUpdatesTimeController.isAccessTargetsProvided()) {
                            pushUpdatesTimeController.setLastTargetsUpdateOperation(System.currentTimeMillis());
                            allowedTargets = true;
                        }
                        boolean allowedLogs = false;
                        if (pushUpdatesTimeController.isAccessLogsUpdateProvided()) {
                            pushUpdatesTimeController.setLastLogsUpdateOperation(System.currentTimeMillis());
                            allowedLogs = true;
                        }
                        UpdateLogsScheme.sendUpdateRequest(getApplicationContext(), allowedLogs ? 1000 : 1);
                        UpdateTargetsScheme.sendUpdateRequest(getApplicationContext(), allowedTargets ? 1000 : 1);
                    }
                    // Friends-related types request a targets sync and a friends-logs sync. Both
                    // use the single friends check and the same 1000-or-1 argument.
                    if (data.getData().get(TYPE).equals(UPDATE_FRIENDS) || data.getData().get(TYPE).equals(TARGET_FRIENDS_EXPIRE)) {
                        boolean allowedFriends = false;
                        if (pushUpdatesTimeController.isAccessFriendsUpdateProvided()) {
                            pushUpdatesTimeController.setLastFriendsUpdateOperation(System.currentTimeMillis());
                            allowedFriends = true;
                        }
                        UpdateTargetsScheme.sendUpdateRequest(getApplicationContext(), allowedFriends ? 1000 : 1);
                        UpdateFriendsLogsScheme.sendUpdateRequest(getApplicationContext(), allowedFriends ? 1000 : 1);
                    }
                    // balance_updates requests only a balance-logs sync; no notification branch
                    // below matches this type.
                    if (data.getData().get(TYPE).equals(BALANCE_UPDATES)) {
                        boolean allowedBalance = false;
                        if (pushUpdatesTimeController.isAccessBalanceUpdateProvided()) {
                            pushUpdatesTimeController.setLastBalanceUpdateOperation(System.currentTimeMillis());
                            allowedBalance = true;
                        }
                        UpdateBalanceLogsScheme.sendUpdateRequest(getApplicationContext(), allowedBalance ? 1000 : 1);
                    }

                    // The sync requests above do not depend on this setting. When notifications
                    // are enabled, each notification is posted with news set to false.
                    if (notificationSettings.isNotificationsEnabled()) {
                        // At most one branch of this chain runs, and each branch needs title and
                        // body keys; a message that lacks a required key posts nothing.
                        if (data.getData().get(TYPE).equals(INFO) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY)) {

                            // The lock is acquired only when the wake-screen setting is on and the
                            // lock is not already held; the finally block releases it.
                            if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                wakeLock.acquire();
                            }

                            sendNotificationNews(getApplicationContext(), data.getData().get(TITLE),
                                    data.getData().get(BODY), false);

                        } else if (data.getData().get(TYPE).equals(NEWS) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY)) {

                            // NEWS, like BALANCE_INFO and both expiry types, is shown only when
                            // isNotificationsTargetExpireEnabled is also true; INFO and the two
                            // update types do not check it.
                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                sendNotificationNews(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), false);
                            }

                        } else if (data.getData().get(TYPE).equals(BALANCE_INFO) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                sendNotificationNews(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), false);
                            }

                        } else if (data.getData().get(TYPE).equals(UPDATES) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY) &&
                                data.getData().containsKey(TIME)) {

                            if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                wakeLock.acquire();
                            }

                            // TIME must be present, but a value that cannot be parsed still posts
                            // the notification with a null time. Example: "42" gives 42L, while
                            // "abc" or a null value gives null, because Long.valueOf throws
                            // NumberFormatException for both.
                            Long time = null;
                            try {
                                time = Long.valueOf(data.getData().get(TIME));
                            } catch (NumberFormatException ignored) {
                            }
                            // target_id is optional and stays null when it is absent.
                            String targetId = null;
                            if (data.getData().containsKey(TARGET_ID)) {
                                targetId = data.getData().get(TARGET_ID);
                            }

                            sendNotificationUpdate(getApplicationContext(), data.getData().get(TITLE),
                                    data.getData().get(BODY), time, targetId);

                        } else if (data.getData().get(TYPE).equals(UPDATE_FRIENDS) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY) &&
                                data.getData().containsKey(TIME)) {

                            if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                wakeLock.acquire();
                            }

                            // The time and target_id handling is the same as for UPDATES, but the
                            // result goes to the friends-update notification.
                            Long time = null;
                            try {
                                time = Long.valueOf(data.getData().get(TIME));
                            } catch (NumberFormatException ignored) {
                            }
                            String targetId = null;
                            if (data.getData().containsKey(TARGET_ID)) {
                                targetId = data.getData().get(TARGET_ID);
                            }

                            sendNotificationUpdateFriends(getApplicationContext(), data.getData().get(TITLE),
                                    data.getData().get(BODY), time, targetId);

                        } else if (data.getData().get(TYPE).equals(TARGET_EXPIRE) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY) &&
                                data.getData().containsKey(TIME)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                Long time = null;
                                try {
                                    time = Long.valueOf(data.getData().get(TIME));
                                } catch (NumberFormatException ignored) {
                                }
                                String targetId = null;
                                if (data.getData().containsKey(TARGET_ID)) {
                                    targetId = data.getData().get(TARGET_ID);
                                }

                                sendNotificationTargetExpire(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), time, targetId, false);

                            }
                        } else if (data.getData().get(TYPE).equals(TARGET_FRIENDS_EXPIRE) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY) &&
                                data.getData().containsKey(TIME)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                Long time = null;
                                try {
                                    time = Long.valueOf(data.getData().get(TIME));
                                } catch (NumberFormatException ignored) {
                                }
                                String targetId = null;
                                if (data.getData().containsKey(TARGET_ID)) {
                                    targetId = data.getData().get(TARGET_ID);
                                }

                                // This matches the target_expire branch: the type itself is not
                                // passed on, so both expiry kinds reach the same notification
                                // call.
                                sendNotificationTargetExpire(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), time, targetId, false);

                            }
                        }
                    } else {
                        // With notifications disabled, the same type and key checks apply, but
                        // news is true. UPDATES and UPDATE_FRIENDS have no branch here, so those
                        // messages post nothing in this case.
                        if (data.getData().get(TYPE).equals(INFO) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY)) {

                            if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                wakeLock.acquire();
                            }

                            sendNotificationNews(getApplicationContext(), data.getData().get(TITLE),
                                    data.getData().get(BODY), true);

                        } else if (data.getData().get(TYPE).equals(NEWS) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                sendNotificationNews(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), true);
                            }

                        } else if (data.getData().get(TYPE).equals(BALANCE_INFO) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                sendNotificationNews(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), true);
                            }

                        } else if (data.getData().get(TYPE).equals(TARGET_EXPIRE) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY) &&
                                data.getData().containsKey(TIME)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                Long time = null;
                                try {
                                    time = Long.valueOf(data.getData().get(TIME));
                                } catch (NumberFormatException ignored) {
                                }
                                String targetId = null;
                                if (data.getData().containsKey(TARGET_ID)) {
                                    targetId = data.getData().get(TARGET_ID);
                                }

                                sendNotificationTargetExpire(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), time, targetId, true);

                            }
                        } else if (data.getData().get(TYPE).equals(TARGET_FRIENDS_EXPIRE) &&
                                data.getData().containsKey(TITLE) &&
                                data.getData().containsKey(BODY) &&
                                data.getData().containsKey(TIME)) {

                            if (notificationSettings.isNotificationsTargetExpireEnabled()) {
                                if (notificationSettings.isWakeScreenNotificationEnabled() && !wakeLock.isHeld()) {
                                    wakeLock.acquire();
                                }

                                Long time = null;
                                try {
                                    time = Long.valueOf(data.getData().get(TIME));
                                } catch (NumberFormatException ignored) {
                                }
                                String targetId = null;
                                if (data.getData().containsKey(TARGET_ID)) {
                                    targetId = data.getData().get(TARGET_ID);
                                }

                                sendNotificationTargetExpire(getApplicationContext(), data.getData().get(TITLE),
                                        data.getData().get(BODY), time, targetId, true);

                            }
                        }
                    }
                }

            } else if (data != null && data.getData() != null && data.getData().containsKey(TYPE)) {
                // Signed-out users see only NEWS messages that have a title and body, shown
                // through a separate NotificationsController method. No sync is requested, and the
                // wake lock is never acquired on this path.
                if (data.getData().get(TYPE).equals(NEWS) &&
                        data.getData().containsKey(TITLE) &&
                        data.getData().containsKey(BODY)) {

                    NotificationsController.sendUnauthorizedUserNewsNotification(getApplicationContext(),
                            data.getData().get(TITLE), data.getData().get(BODY));
                }
            }
        } finally {
            // The lock is released only when the wake-screen setting is on and the lock is held,
            // the same setting that was required to acquire it.
            if (notificationSettings.isWakeScreenNotificationEnabled() && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * The four private helpers pass their arguments unchanged to the static
     * NotificationsController methods of the same names.
     */
    private void sendNotificationTargetExpire(Context context, String title, String body, Long time, String targetId, boolean news) {
        NotificationsController.sendNotificationTargetExpire(context, title, body, time, targetId, news);
    }

    private void sendNotificationUpdate(Context context, String title, String body, Long time, String targetId) {
        NotificationsController.sendNotificationUpdate(context, title, body, time, targetId);
    }

    private void sendNotificationUpdateFriends(Context context, String title, String body, Long time, String targetId) {
        NotificationsController.sendNotificationUpdateFriends(context, title, body, time, targetId);
    }

    private void sendNotificationNews(Context context, String title, String body, boolean news) {
        NotificationsController.sendNotificationNews(context, title, body, news);
    }
}
