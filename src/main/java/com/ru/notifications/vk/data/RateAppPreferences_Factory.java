/*
 * Builds RateAppPreferences objects from a provider of the Application. get delegates to
 * provideInstance, which asks the provider for the Application and constructs a new instance on
 * every call. create wraps a provider in a factory, and newRateAppPreferences builds an instance
 * straight from an Application.
 */
package com.ru.notifications.vk.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppPreferences_Factory implements Factory<RateAppPreferences> {
  private final Provider<Application> applicationProvider;

  public RateAppPreferences_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RateAppPreferences get() {
    return provideInstance(applicationProvider);
  }

  public static RateAppPreferences provideInstance(Provider<Application> applicationProvider) {
    return new RateAppPreferences(applicationProvider.get());
  }

  public static RateAppPreferences_Factory create(Provider<Application> applicationProvider) {
    return new RateAppPreferences_Factory(applicationProvider);
  }

  public static RateAppPreferences newRateAppPreferences(Application application) {
    return new RateAppPreferences(application);
  }
}
