/*
 * Sets ten dependency fields of a MainActivity from Dagger providers. The constructor or create
 * captures one provider per dependency. injectMembers then asks each provider for a value and
 * assigns it through the matching static inject method, in declaration order. The static methods
 * can also be called one at a time to set a single field. The fields are assigned directly, so
 * they must be visible to this class in the same package rather than private.
 */
package com.ru.notifications.vk.activity;

import android.app.AlarmManager;
import android.os.PowerManager;

import com.ru.notifications.vk.controller.PushUpdatesTimeController;
import com.ru.notifications.vk.data.AppIntroData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.RateAppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state but the providers, so one injector can serve any number of activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppIntroData> appIntroDataProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<PUData> puDataProvider;

  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<PushData> pushDataProvider;

  private final Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider;

  private final Provider<RateAppPreferences> rateAppPreferencesProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<PowerManager> powerManagerProvider;

  public MainActivity_MembersInjector(Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppIntroData> appIntroDataProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PUData> puDataProvider, Provider<OAuthData> oauthDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider,
      Provider<RateAppPreferences> rateAppPreferencesProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<PowerManager> powerManagerProvider) {
    // Providers are stored, not called, here; no dependency is produced until injectMembers runs.
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.appIntroDataProvider = appIntroDataProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.puDataProvider = puDataProvider;
    this.oauthDataProvider = oauthDataProvider;
    this.pushDataProvider = pushDataProvider;
    this.pushUpdatesTimeControllerProvider = pushUpdatesTimeControllerProvider;
    this.rateAppPreferencesProvider = rateAppPreferencesProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  /**
   * Returns a new injector on each call, built from the given providers; it is equivalent to
   * calling the constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppIntroData> appIntroDataProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<PUData> puDataProvider, Provider<OAuthData> oauthDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<PushUpdatesTimeController> pushUpdatesTimeControllerProvider,
      Provider<RateAppPreferences> rateAppPreferencesProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<PowerManager> powerManagerProvider) {
    return new MainActivity_MembersInjector(lastUpdateDataProvider, appIntroDataProvider, notificationSettingsProvider, puDataProvider, oauthDataProvider, pushDataProvider, pushUpdatesTimeControllerProvider, rateAppPreferencesProvider, alarmManagerProvider, powerManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppIntroData(instance, appIntroDataProvider.get());
    injectNotificationSettings(instance, notificationSettingsProvider.get());
    injectPuData(instance, puDataProvider.get());
    injectOauthData(instance, oauthDataProvider.get());
    injectPushData(instance, pushDataProvider.get());
    injectPushUpdatesTimeController(instance, pushUpdatesTimeControllerProvider.get());
    injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
    // System services such as the alarm and power managers arrive through the same provider path
    // as the app's own data objects.
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectPowerManager(instance, powerManagerProvider.get());
  }

  /**
   * Assigns the value as given, with no null check, overwriting any earlier value in the field.
   */
  public static void injectLastUpdateData(MainActivity instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppIntroData(MainActivity instance,
      AppIntroData appIntroData) {
    instance.appIntroData = appIntroData;
  }

  public static void injectNotificationSettings(MainActivity instance,
      NotificationSettings notificationSettings) {
    instance.notificationSettings = notificationSettings;
  }

  public static void injectPuData(MainActivity instance, PUData puData) {
    instance.puData = puData;
  }

  public static void injectOauthData(MainActivity instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectPushData(MainActivity instance, PushData pushData) {
    instance.pushData = pushData;
  }

  public static void injectPushUpdatesTimeController(MainActivity instance,
      PushUpdatesTimeController pushUpdatesTimeController) {
    instance.pushUpdatesTimeController = pushUpdatesTimeController;
  }

  public static void injectRateAppPreferences(MainActivity instance,
      RateAppPreferences rateAppPreferences) {
    instance.rateAppPreferences = rateAppPreferences;
  }

  public static void injectAlarmManager(MainActivity instance,
      AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  /**
   * Last of the ten assignments. Adding a dependency takes a new provider field, a constructor and
   * create parameter, a line in injectMembers and a method like this one.
   */
  public static void injectPowerManager(MainActivity instance,
      PowerManager powerManager) {
    instance.powerManager = powerManager;
  }
}
