/*
 * Turns PowerManagerModule.providePowerManager into a Provider of PowerManager. get reads the
 * Application, asks the module for the system service and rejects a null result. The wake-lock
 * factory consumes this binding, so a failure here also stops wake-lock injection.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerManagerModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final PowerManagerModule module;

  private final Provider<Application> applicationProvider;

  public PowerManagerModule_ProvidePowerManagerFactory(
      PowerManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PowerManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static PowerManager provideInstance(
      PowerManagerModule module, Provider<Application> applicationProvider) {
    return proxyProvidePowerManager(module, applicationProvider.get());
  }

  public static PowerManagerModule_ProvidePowerManagerFactory create(
      PowerManagerModule module, Provider<Application> applicationProvider) {
    return new PowerManagerModule_ProvidePowerManagerFactory(module, applicationProvider);
  }

  /**
   * The module casts the system service result, and this check catches the case where that lookup
   * yields null.
   */
  public static PowerManager proxyProvidePowerManager(
      PowerManagerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providePowerManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
