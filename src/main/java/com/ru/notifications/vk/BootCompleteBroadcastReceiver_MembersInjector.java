/*
 * Fills a BootCompleteBroadcastReceiver's oauthData and notificationSettings fields from two
 * Providers held since construction; create only wraps the constructor, and the static inject
 * methods set a single field from a supplied value.
 */
package com.ru.notifications.vk;

import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompleteBroadcastReceiver_MembersInjector
        implements MembersInjector<BootCompleteBroadcastReceiver> {
    /**
     * Kept so a new value can be requested on each injectMembers call.
     */
    private final Provider<OAuthData> oauthDataProvider;

    private final Provider<NotificationSettings> notificationSettingsProvider;

    public BootCompleteBroadcastReceiver_MembersInjector(
            Provider<OAuthData> oauthDataProvider,
            Provider<NotificationSettings> notificationSettingsProvider) {
        this.oauthDataProvider = oauthDataProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
    }

    public static MembersInjector<BootCompleteBroadcastReceiver> create(
            Provider<OAuthData> oauthDataProvider,
            Provider<NotificationSettings> notificationSettingsProvider) {
        return new BootCompleteBroadcastReceiver_MembersInjector(
                oauthDataProvider, notificationSettingsProvider);
    }

    /**
     * OAuth data is requested and assigned before notification settings; each get() happens at
     * injection time.
     */
    @Override
    public void injectMembers(BootCompleteBroadcastReceiver instance) {
        injectOauthData(instance, oauthDataProvider.get());
        injectNotificationSettings(instance, notificationSettingsProvider.get());
    }

    /**
     * Assigns the receiver's package-visible field directly, so it works without a provider.
     */
    public static void injectOauthData(
            BootCompleteBroadcastReceiver instance, OAuthData oauthData) {
        instance.oauthData = oauthData;
    }

    /**
     * Same direct assignment as the OAuth setter; a null argument is stored as is.
     */
    public static void injectNotificationSettings(
            BootCompleteBroadcastReceiver instance,
            NotificationSettings notificationSettings) {
        instance.notificationSettings = notificationSettings;
    }
}
