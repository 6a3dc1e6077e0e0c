/*
 * Fills an App's rateAppPreferences and oAuthData fields, each from its own Provider, when
 * injectMembers runs; create wraps the two providers in an injector, and the two static setters
 * write a single field from a value supplied directly.
 */
package com.ru.notifications.vk;

import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.RateAppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<RateAppPreferences> rateAppPreferencesProvider;

    private final Provider<OAuthData> oAuthDataProvider;

    public App_MembersInjector(Provider<RateAppPreferences> rateAppPreferencesProvider, Provider<OAuthData> oAuthDataProvider) {
        this.rateAppPreferencesProvider = rateAppPreferencesProvider;
        this.oAuthDataProvider = oAuthDataProvider;
    }

    public static MembersInjector<App> create(Provider<RateAppPreferences> rateAppPreferencesProvider, Provider<OAuthData> oAuthDataProvider) {
        return new App_MembersInjector(rateAppPreferencesProvider, oAuthDataProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // get() is called at injection time, so each provider decides whether a shared or a fresh
        // object is set; rate-app preferences are assigned before OAuth data.
        injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
        injectOAuthData(instance, oAuthDataProvider.get());
    }

    /**
     * Writes the field directly with no null check, so passing null leaves the field null.
     */
    public static void injectRateAppPreferences(App instance, RateAppPreferences rateAppPreferences) {
        instance.rateAppPreferences = rateAppPreferences;
    }

    public static void injectOAuthData(App instance, OAuthData oAuthData) {
        instance.oAuthData = oAuthData;
    }
}
