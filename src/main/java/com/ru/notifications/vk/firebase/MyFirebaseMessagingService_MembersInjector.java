/*
 * Fills the five @Inject fields of MyFirebaseMessagingService from Dagger Providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls each provider's
 * get once and writes the result through the matching static inject method, in this order: OAuth
 * data, push data, notification settings, wake lock, update-time controller. The static methods
 * assign the service's package-private fields directly, which is possible because this class is in
 * the same package.
 */
package com.ru.notifications.vk.firebase;

import android.os.PowerManager;

import com.ru.notifications.vk.controller.PushUpdatesTimeController;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PushData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
    /**
     * The providers are held for the injector's lifetime, and get is called on each of them during
     * every injectMembers call.
     */
    private final Provider<OAuthData> oauthDataProvider;

    private final Provider<PushData> pushDataProvider;

    private final Provider<NotificationSettings> notificationSettingsProvider;

    private final Provider<PowerManager.WakeLock> wakeLockProvider;

    private final Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider;

    public MyFirebaseMessagingService_MembersInjector(
            Provider<OAuthData> oauthDataProvider,
            Provider<PushData> pushDataProvider,
            Provider<NotificationSettings> notificationSettingsProvider,
            Provider<PowerManager.WakeLock> wakeLockProvider,
            Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider) {
        this.oauthDataProvider = oauthDataProvider;
        this.pushDataProvider = pushDataProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.wakeLockProvider = wakeLockProvider;
        this.pushUpdatesTimeControllerProvider = pushUpdatesTimeControllerProvider;
    }

    /**
     * The fields are assigned one after another with no null checks, so a provider that returns
     * null leaves that field null for the service's callbacks.
     */
    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        injectOauthData(instance, oauthDataProvider.get());
        injectPushData(instance, pushDataProvider.get());
        injectNotificationSettings(instance, notificationSettingsProvider.get());
        injectWakeLock(instance, wakeLockProvider.get());
        injectPushUpdatesTimeController(instance, pushUpdatesTimeControllerProvider.get());
    }

    /**
     * A static factory equal to the constructor; it takes the providers in the same order as the
     * fields.
     */
    public static MembersInjector<MyFirebaseMessagingService> create(
            Provider<OAuthData> oauthDataProvider,
            Provider<PushData> pushDataProvider,
            Provider<NotificationSettings> notificationSettingsProvider,
            Provider<PowerManager.WakeLock> wakeLockProvider,
            Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider) {
        return new MyFirebaseMessagingService_MembersInjector(
                oauthDataProvider,
                pushDataProvider,
                notificationSettingsProvider,
                wakeLockProvider,
                pushUpdatesTimeControllerProvider);
    }

    /**
     * Each static inject method overwrites one field on the given instance and can be called
     * without an injector object.
     */
    public static void injectOauthData(MyFirebaseMessagingService instance, OAuthData oauthData) {
        instance.oauthData = oauthData;
    }

    public static void injectPushData(MyFirebaseMessagingService instance, PushData pushData) {
        instance.pushData = pushData;
    }

    public static void injectNotificationSettings(MyFirebaseMessagingService instance, NotificationSettings notificationSettings) {
        instance.notificationSettings = notificationSettings;
    }

    public static void injectWakeLock(MyFirebaseMessagingService instance, PowerManager.WakeLock wakeLock) {
        instance.wakeLock = wakeLock;
    }

    public static void injectPushUpdatesTimeController(MyFirebaseMessagingService instance, PushUpdatesTimeController pushUpdatesTimeController) {
        instance.pushUpdatesTimeController = pushUpdatesTimeController;
    }
}
