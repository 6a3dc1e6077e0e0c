/*
 * Fills the three @Inject fields of RateAppActivityLifecycleController from Dagger providers.
 * injectMembers calls each provider's get() once per injection, then assigns the result through
 * the static helpers in order: application, alarm manager, preferences. Direct assignment works
 * because the fields are package-private and this class is in the same package.
 */
package com.ru.notifications.vk.timetracker;

import android.app.AlarmManager;
import android.app.Application;

import com.ru.notifications.vk.data.RateAppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each instance holds one provider per injected field and can inject any number of controller
 * instances.
 */
public final class RateAppActivityLifecycleController_MembersInjector implements MembersInjector<RateAppActivityLifecycleController> {
  private final Provider<Application> applicationProvider;
  private final Provider<AlarmManager> alarmManagerProvider;
  private final Provider<RateAppPreferences> rateAppPreferencesProvider;

  public RateAppActivityLifecycleController_MembersInjector(Provider<Application> applicationProvider, Provider<AlarmManager> alarmManagerProvider, Provider<RateAppPreferences> rateAppPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.rateAppPreferencesProvider = rateAppPreferencesProvider;
  }

  /**
   * This factory method is equivalent to the constructor and keeps provider order: application,
   * alarm manager, preferences.
   */
  public static MembersInjector<RateAppActivityLifecycleController> create(Provider<Application> applicationProvider, Provider<AlarmManager> alarmManagerProvider, Provider<RateAppPreferences> rateAppPreferencesProvider) {
      return new RateAppActivityLifecycleController_MembersInjector(applicationProvider, alarmManagerProvider, rateAppPreferencesProvider);
  }

  @Override
  public void injectMembers(RateAppActivityLifecycleController instance) {
    // Providers are queried on every call, so a provider that is not scoped may hand each
    // controller a new object.
    injectApplication(instance, applicationProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
  }

  /**
   * The static helpers let a field be set alone, without the other providers.
   */
  public static void injectApplication(RateAppActivityLifecycleController instance, Application application) {
    instance.application = application;
  }

  public static void injectAlarmManager(RateAppActivityLifecycleController instance, AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectRateAppPreferences(RateAppActivityLifecycleController instance, RateAppPreferences rateAppPreferences) {
    instance.rateAppPreferences = rateAppPreferences;
  }
}
