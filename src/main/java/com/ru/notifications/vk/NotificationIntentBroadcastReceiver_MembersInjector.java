/*
 * Fills a NotificationIntentBroadcastReceiver's notificationSettings and oauthData fields from two
 * Providers, settings first; create only wraps the constructor, and the static setters assign one
 * field each from a supplied value.
 */
package com.ru.notifications.vk;

import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationIntentBroadcastReceiver_MembersInjector
        implements MembersInjector<NotificationIntentBroadcastReceiver> {
    /**
     * Queried once per injectMembers call, so repeated injections get whatever this provider
     * returns at that moment.
     */
    private final Provider<NotificationSettings> notificationSettingsProvider;

    private final Provider<OAuthData> oauthDataProvider;

    public NotificationIntentBroadcastReceiver_MembersInjector(
            Provider<NotificationSettings> notificationSettingsProvider,
            Provider<OAuthData> oauthDataProvider) {
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.oauthDataProvider = oauthDataProvider;
    }

    public static MembersInjector<NotificationIntentBroadcastReceiver> create(
            Provider<NotificationSettings> notificationSettingsProvider,
            Provider<OAuthData> oauthDataProvider) {
        return new NotificationIntentBroadcastReceiver_MembersInjector(
                notificationSettingsProvider, oauthDataProvider);
    }

    @Override
    public void injectMembers(NotificationIntentBroadcastReceiver instance) {
        // Order differs from the boot receiver's injector: settings are assigned before OAuth data
        // here.
        injectNotificationSettings(instance, notificationSettingsProvider.get());
        injectOauthData(instance, oauthDataProvider.get());
    }

    /**
     * Direct field assignment with no checks, usable without any provider.
     */
    public static void injectNotificationSettings(
            NotificationIntentBroadcastReceiver instance,
            NotificationSettings notificationSettings) {
        instance.notificationSettings = notificationSettings;
    }

    /**
     * Writes oauthData directly; a null argument is stored unchanged.
     */
    public static void injectOauthData(
            NotificationIntentBroadcastReceiver instance, OAuthData oauthData) {
        instance.oauthData = oauthData;
    }
}
