/*
 * Fills the two injected fields of RateAppAlarmBroadcastReceiver from Dagger providers. The
 * instance form keeps the providers; in injectMembers it takes one value from each and writes it
 * straight into the receiver's package-private field. The static inject methods do the same write
 * for a single given value, which is why this class sits in the receiver's package.
 */
package com.ru.notifications.vk.broadcastreceiver;

import android.app.AlarmManager;

import com.ru.notifications.vk.data.RateAppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppAlarmBroadcastReceiver_MembersInjector implements MembersInjector<RateAppAlarmBroadcastReceiver> {
  private final Provider<RateAppPreferences> rateAppPreferencesProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public RateAppAlarmBroadcastReceiver_MembersInjector(
      Provider<RateAppPreferences> rateAppPreferencesProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    this.rateAppPreferencesProvider = rateAppPreferencesProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector; it is equivalent to calling
   * the constructor.
   */
  public static MembersInjector<RateAppAlarmBroadcastReceiver> create(
      Provider<RateAppPreferences> rateAppPreferencesProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new RateAppAlarmBroadcastReceiver_MembersInjector(rateAppPreferencesProvider, alarmManagerProvider);
  }

  /**
   * Preferences are set before the alarm manager. Each provider is queried once per call, so
   * whether receivers share instances depends on the provider's scope.
   */
  @Override
  public void injectMembers(RateAppAlarmBroadcastReceiver instance) {
    injectRateAppPreferences(instance, rateAppPreferencesProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
  }

  /**
   * Plain field assignment. A null value is stored as is, and check later treats that as a reason
   * to return early.
   */
  public static void injectRateAppPreferences(RateAppAlarmBroadcastReceiver instance,
      RateAppPreferences rateAppPreferences) {
    instance.rateAppPreferences = rateAppPreferences;
  }

  /**
   * Same direct write for the alarm manager field, usable without a provider.
   */
  public static void injectAlarmManager(RateAppAlarmBroadcastReceiver instance,
      AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }
}
