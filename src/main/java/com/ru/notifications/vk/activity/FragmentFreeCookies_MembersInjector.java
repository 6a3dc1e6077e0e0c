/*
 * Dagger members injector for FragmentFreeCookies that holds providers for SettingsData and
 * UserData. In injectMembers it takes one instance from each provider and assigns it straight to
 * the fragment's package-visible fields. The static inject methods set a single field from a value
 * passed in, without using a provider. The fragment's two fields stay null until injection runs,
 * which the fragment requests in onCreate.
 */
package com.ru.notifications.vk.activity;

import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentFreeCookies_MembersInjector implements MembersInjector<FragmentFreeCookies> {
    private final Provider<SettingsData> settingsDataProvider;

    private final Provider<UserData> userDataProvider;

    public FragmentFreeCookies_MembersInjector(
            Provider<SettingsData> settingsDataProvider, Provider<UserData> userDataProvider) {
        this.settingsDataProvider = settingsDataProvider;
        this.userDataProvider = userDataProvider;
    }

    public static MembersInjector<FragmentFreeCookies> create(
            Provider<SettingsData> settingsDataProvider, Provider<UserData> userDataProvider) {
        return new FragmentFreeCookies_MembersInjector(settingsDataProvider, userDataProvider);
    }

    @Override
    public void injectMembers(FragmentFreeCookies instance) {
        // Settings are assigned before user data; whether get() returns a new or shared instance
        // depends on how each provider is bound.
        injectSettingsData(instance, settingsDataProvider.get());
        injectUserData(instance, userDataProvider.get());
    }

    public static void injectSettingsData(
            FragmentFreeCookies instance, SettingsData settingsData) {
        instance.settingsData = settingsData;
    }

    public static void injectUserData(
            FragmentFreeCookies instance, UserData userData) {
        instance.userData = userData;
    }
}
