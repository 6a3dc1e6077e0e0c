/*
 * Adapts AlarmManagerModule.alarmManager to Dagger's Provider interface: get reads the Application
 * from its provider and hands it to the module method. The factory stores no result, so every get
 * call asks the module again, and any single-instance caching must come from whatever wraps this
 * factory.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmManagerModule_AlarmManagerFactory implements Factory<AlarmManager> {
  private final AlarmManagerModule module;

  private final Provider<Application> applicationProvider;

  public AlarmManagerModule_AlarmManagerFactory(
      AlarmManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static AlarmManager provideInstance(
      AlarmManagerModule module, Provider<Application> applicationProvider) {
    return proxyAlarmManager(module, applicationProvider.get());
  }

  public static AlarmManagerModule_AlarmManagerFactory create(
      AlarmManagerModule module, Provider<Application> applicationProvider) {
    return new AlarmManagerModule_AlarmManagerFactory(module, applicationProvider);
  }

  public static AlarmManager proxyAlarmManager(AlarmManagerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.alarmManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
