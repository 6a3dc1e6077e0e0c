/*
 * Makes PreferencesModule.provideAppIntroData available as a Provider of AppIntroData. get
 * resolves the Application from its provider, passes it to the module method and null-checks the
 * result. The factory caches nothing, so the single-instance guarantee from @Singleton has to come
 * from the component's wrapping of this factory.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;

import com.ru.notifications.vk.data.AppIntroData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAppIntroDataFactory implements Factory<AppIntroData> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_ProvideAppIntroDataFactory(
      PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppIntroData get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppIntroData provideInstance(
      PreferencesModule module, Provider<Application> applicationProvider) {
    return proxyProvideAppIntroData(module, applicationProvider.get());
  }

  public static PreferencesModule_ProvideAppIntroDataFactory create(
      PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_ProvideAppIntroDataFactory(module, applicationProvider);
  }

  /**
   * A null from AppIntroData.create fails here immediately with this message instead of reaching
   * an injected field.
   */
  public static AppIntroData proxyProvideAppIntroData(
      PreferencesModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideAppIntroData(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
