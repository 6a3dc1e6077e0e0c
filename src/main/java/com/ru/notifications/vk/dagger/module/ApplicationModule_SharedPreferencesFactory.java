/*
 * Exposes ApplicationModule.sharedPreferences as a Provider of SharedPreferences. Each request
 * resolves the Application, calls the module and fails fast on a null return. Any sharing of a
 * single preferences object depends on the module or on a scoped wrapper, not on this class.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_SharedPreferencesFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to the static path so that instance and static callers share the same lookup and
   * null check.
   */
  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxySharedPreferences(module, applicationProvider.get());
  }

  public static ApplicationModule_SharedPreferencesFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxySharedPreferences(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.sharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
