/*
 * Binds twelve preference-backed data objects, each built by a static create call on its class
 * with the Application. Every provider is @Singleton, so each create runs at most once per
 * component and all injected users share the same object.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;

import com.ru.notifications.vk.data.AppIntroData;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PurchaseListData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.data.UserMessageData;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PreferencesModule {

    /**
     * Dagger matches bindings by return type, not by method name, so this shares a name with the
     * wake-lock provider in PowerManagerModule without conflict.
     */
    @Provides @Singleton
    LastUpdateData provideLastUpdateData(Application application) {
        return LastUpdateData.create(application);
    }

    @Provides @Singleton
    NotificationSettings provideNotificationSettings(Application application) {
        return NotificationSettings.create(application);
    }

    @Provides @Singleton
    OAuthData provideOAuthData(Application application) {
        return OAuthData.create(application);
    }

    /**
     * The name mentions proxy data, but Dagger uses only the AppSettingsData return type to match
     * requests.
     */
    @Provides @Singleton
    AppSettingsData provideProxyData(Application application) {
        return AppSettingsData.create(application);
    }

    @Provides @Singleton
    PurchaseListData providePurchaseListData(Application application) {
        return PurchaseListData.create(application);
    }

    @Provides @Singleton
    PushData providePushData(Application application) {
        return PushData.create(application);
    }

    @Provides @Singleton
    UserData provideUserData(Application application) {
        return UserData.create(application);
    }

    @Provides @Singleton
    AppIntroData provideAppIntroData(Application application) {
        return AppIntroData.create(application);
    }

    @Provides @Singleton
    UserMessageData provideUserMessageData(Application application) {
        return UserMessageData.create(application);
    }

    @Provides @Singleton
    PUData providePUData(Application application) {
        return PUData.create(application);
    }

    /**
     * A second binding of any of these twelve types anywhere in the component's modules would be
     * rejected as a duplicate binding.
     */
    @Provides @Singleton
    SettingsData settingsData(Application application) {
        return SettingsData.create(application);
    }

    @Provides @Singleton
    SetUserTokenData setUserTokenData(Application application) {
        return SetUserTokenData.create(application);
    }
}
